/*
 * Object exposed to page JavaScript. Its methods store and read one string under the key js in
 * PrefStore's shared preferences, and show a toast.
 */
package com.fennelin.androidsdk.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JsBridge {

    private PrefStore prefStore;
    private Context context;

    public JsBridge(Context c) {
        this.context = c;
    }

    /*
     * 监听与js的交互
     */
    @JavascriptInterface
    public void writeData(String name) {
        prefStore = PrefStore.getInstance(context);
        prefStore.putValue("js", name);
    }

    @JavascriptInterface
    public String giveInformation(String name) {
        prefStore = PrefStore.getInstance(context);
        // The argument is ignored; returns an empty string if nothing has been written yet.
        return prefStore.getValue("js");
    }

    @JavascriptInterface
    public void openAndroid(String name) {
        Toast.makeText(context, "返回按钮监控", Toast.LENGTH_SHORT).show();
    }

}
