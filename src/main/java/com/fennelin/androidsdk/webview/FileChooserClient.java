/*
 * WebChromeClient that hands each file-chooser request from a page to the listener given at
 * construction. The listener's boolean result goes back to the WebView as whether the request was
 * taken over.
 */
package com.fennelin.androidsdk.webview;

import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FileChooserClient extends WebChromeClient {

    private FileChooserListener listener;


    public FileChooserClient(FileChooserListener listener) {
        this.listener = listener;
    }



    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Log.i("---1","111");
        // The listener must be non-null; if it returns true, the WebView contract requires it to
        // call filePathCallback later.
        return listener.handleFileChooser(webView, filePathCallback, fileChooserParams);
    }


    public interface FileChooserListener {
        public boolean handleFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams);
    }
}
