/*
 * Lets the LayaAir runtime's script drive the native splash dialog and reach GKPlatform, and lets
 * Java run script text through ConchJNI.RunJS. The splash methods post their work to a Handler on
 * the main looper, so the dialog is touched only on the UI thread. callPlatform finds GKPlatform
 * methods by name through reflection and invokes them with one String argument or none.
 */
package com.raldeto.ixx;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raldeto.util.CommonUtil;

import java.lang.reflect.Method;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge {
    /**
     * Bound to the main looper, so posted Runnables run on the UI thread whichever thread calls.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;

    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.dismissSplash(true);
                if(CommonUtil.isUseChannelExit()) {
                    // Builds the script text "JSBridge.reConPressFunc()", run only when channel
                    // exit is enabled, after the splash is dismissed.
                    String reqUrl = String.format("JSBridge.%s()", "reConPressFunc");
                    JSBridge.callJs(reqUrl);
                }
            }
        });
    }

    public static void setFontColor(final String color) {
        m_Handler.post(new Runnable() {
            public void run() {
                // Color.parseColor accepts strings like "#FF0000" and throws
                // IllegalArgumentException for unknown formats.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    // Copies the JSON array into a String[]; a JSONException is caught and
                    // printed, and setTips is then not called.
                    final String[] tipsArray = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        tipsArray[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tipsArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(final String color) {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            public void run() {
                // The cast truncates, so 57.9 is shown as 57.
                MainActivity.mSplashDialog.setPercent((int)percent);
            }
        });
    }

    public static void showTextInfo(final boolean show) {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }
        });
    }

    public static void configIsInit() {
        // Each value is placed inside single quotes in the script text, e.g. channel key a_b
        // yields ResDataBridge.channel('a_b').
        String reqUrl = String.format("ResDataBridge.setResData('%s')", CommonUtil.getVersionDatas());
        JSBridge.callJs(reqUrl);
        JSBridge.callJs(String.format("ResDataBridge.channel('%s')", GKPlatform.getChannelKey()));
        JSBridge.callJs(String.format("ResDataBridge.os('%s')", CommonUtil.getOs()));
        Log.d("JSBridge Java", "config is init");
    }

    public static void reloadGame() {
        JSBridge.callJs("ReloadGame.reload()");
        Log.d("JSBridge Java", "ReloadGame");
    }

    public static void callJs(String reqUrl) {
        Log.d("com.raldeto.ixx.JSBridge", "java: " + reqUrl);
        ConchJNI.RunJS(reqUrl);
    }

    public static String testString(String value, String json) throws Exception{
        Log.d("com.raldeto.ixx.JSBridge", "java: " + value + json);
        ConchJNI.RunJS("JSBridge.realNameVerifyResult('hello world')");

        // Calls callPlatform with a null value, so GKPlatform.exitGame() is invoked with no
        // argument.
        callPlatform("exitGame", null);

        return "LayaBox";
    }

    /**
     * A non-empty value selects the one-String overload, while null or "" selects the no-argument
     * method. For example, ("pay", "{...}") invokes pay(String) and ("login", null) invokes
     * login().
     */
    public static void callPlatform(String method, String value) throws Exception {
        if(value != null && value.length() > 0) {
            Log.d("com.raldeto.ixx.JSBridge", "js call param " + method);
            callMethod("com.raldeto.ixx.GKPlatform", method, value, String.class);
        } else {
            Log.d("com.raldeto.ixx.JSBridge", "js call no param " + method);
            callMethod("com.raldeto.ixx.GKPlatform", method, null);
        }
    }

    /**
     * getDeclaredMethod finds only methods declared in GKPlatform itself. A fresh instance is
     * built with the no-argument constructor on each call, and static methods ignore it. Lookup
     * and invocation exceptions propagate to the caller.
     */
    public static void callMethod(String className, String methodName, String param, Class... parameterType) throws Exception {
        Class<?> cObj = Class.forName(className);
        Method m = cObj.getDeclaredMethod(methodName, parameterType);
        if (param != null) {
            m.invoke(cObj.newInstance(), param);
        } else {
            m.invoke(cObj.newInstance());
        }
    }
}
