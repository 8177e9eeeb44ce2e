/*
 * Application subclass that, on process start, sets the shared PoolProxyChannel to use OAID and
 * not the last channel, then calls JLibrary.InitEntry; any exception is only logged.
 */
package com.sybevio.app.sdk.application;

import android.app.Application;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.sybevio.app.sdk.PoolProxyChannel;

public class PoolBaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try{
            PoolProxyChannel.getInstance().isUseOaid = true;
            PoolProxyChannel.getInstance().isUseLastChannel = false;
            JLibrary.InitEntry(this);
        }catch(Exception e){
            Log.e("poolsdk","OAID JLibrary.InitEntry error:" + e.getMessage());
        }
    }


}
