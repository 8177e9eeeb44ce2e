/*
 * Lazily created single instance that reads and writes string values in the app's default shared
 * preferences, keeping only the application context.
 */
package com.fennelin.androidsdk.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefStore {
    private static Context appContext;
    private static PrefStore instance;

    PrefStore(Context context) {
        appContext = context.getApplicationContext();
    }

    public static PrefStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefStore(context);
        }

        return instance;
    }

    protected SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public boolean putValue(String key, String value) {
        // commit writes synchronously and returns whether the write succeeded.
        return getPrefs().edit().putString(key, value).commit();
    }

    public String getValue(String key) {
        // A missing key gives an empty string, never null.
        return getPrefs().getString(key, "");
    }
}
