/*
 * Lazily opens one process-wide SharedPreferences instance under double-checked locking. The first
 * caller's context opens it, and later contexts are ignored.
 */
package com.elsavia.tagent;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHolder {

  private static SharedPreferences prefs;

  public static SharedPreferences getPrefs(Context context) {
    if (prefs == null) {
      synchronized (PrefsHolder.class) {
        if (prefs == null) {
          prefs = context.getSharedPreferences("83d2c355e912", Context.MODE_PRIVATE);
        }
      }
    }
    return prefs;
  }
}
