package com.fennelin.androidsdk.callback;

import java.util.Map;

/**
 * Stand-in for the channel SDK's callback type (see com.fennelin.androidsdk.Starter).
 */
public interface ESdkCallback {
    void onLogin(Map<String, String> loginData);

    void onRegister(Map<String, String> registerData);

    void onLogout();

    void onUserCert(Map<String, String> param);

    void onUserInfo(Map<String, String> userInfo);
}
