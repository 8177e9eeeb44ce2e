package com.fennelin.androidsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fennelin.androidsdk.callback.ESdkCallback;
import com.fennelin.androidsdk.ui.ESAccountCenterActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the channel SDK (sign-in, billing, real-name cert, user center, float view, ad actions).
 * The real SDK talks to the channel's servers, which can't be had here:
 * - login signs in a guest account of this device (kept in SharedPreferences) with a fresh token;
 * - pay answers unpaid (message 1) unless a test's own call set {@link #setPayAnswer(boolean)};
 * - the guest account has no real-name certification and no known birth date;
 * - the user center opens ESAccountCenterActivity;
 * - float view, ad actions, the game-login log and exit are only logged.
 */
public class Starter {
    private static final String TAG = "Starter";
    private static Starter instance;
    private Activity activity;
    private ESdkCallback callback;
    private boolean paid = false;

    public static synchronized Starter getInstance() {
        if (instance == null) {
            instance = new Starter();
        }
        return instance;
    }

    public void login(Activity activity, ESdkCallback callback) {
        this.activity = activity;
        this.callback = callback;
        SharedPreferences sp = activity.getSharedPreferences("fennelin_guest", Context.MODE_PRIVATE);
        String userId = sp.getString("userId", null);
        if (userId == null) {
            userId = "guest" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000L);
            sp.edit().putString("userId", userId).commit();
        }
        Map<String, String> loginData = certData();
        loginData.put("userId", userId);
        loginData.put("userName", userId);
        loginData.put("userToken", UUID.randomUUID().toString().replace("-", ""));
        loginData.put("isAdult", "false");
        loginData.put("isHoliday", "false");
        Log.i(TAG, "login " + userId);
        callback.onLogin(loginData);
    }

    private Map<String, String> certData() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("isIdentityUser", "false");
        data.put("userBirthdate", "");
        return data;
    }

    public void showUserCertView() {
        Log.i(TAG, "showUserCertView");
        if (callback != null) {
            callback.onUserCert(certData());
        }
    }

    /** Only a test sets the billing answer; the default is unpaid. */
    public void setPayAnswer(boolean paid) {
        this.paid = paid;
    }

    public void pay(Context context, Map<String, String> params, Handler handler) {
        Log.i(TAG, "pay " + params);
        Message msg = handler.obtainMessage(paid ? 0 : 1);
        if (!paid) {
            Bundle data = new Bundle();
            data.putString("errorCode", "-1");
            data.putString("errorMessage", "unpaid: no billing service here");
            msg.setData(data);
        }
        msg.sendToTarget();
    }

    public void showUserCenter() {
        Log.i(TAG, "showUserCenter");
        if (activity != null) {
            activity.startActivity(new Intent(activity, ESAccountCenterActivity.class));
        }
    }

    public void startGameLoginLog(Map<String, String> roleData) {
        Log.i(TAG, "startGameLoginLog " + roleData);
    }

    public void showFloatView() {
        Log.i(TAG, "showFloatView");
    }

    public void hideFloatView() {
        Log.i(TAG, "hideFloatView");
    }

    public void logGDTAction() {
        Log.i(TAG, "logGDTAction");
    }

    public void logKSActionAppActive() {
        Log.i(TAG, "logKSActionAppActive");
    }

    public void logKSActionPageResume(Activity activity) {
        this.activity = activity;
        Log.i(TAG, "logKSActionPageResume");
    }

    public void logKSActionPagePause(Activity activity) {
        Log.i(TAG, "logKSActionPagePause");
    }

    public void onGismExitApp() {
        Log.i(TAG, "onGismExitApp");
    }
}
