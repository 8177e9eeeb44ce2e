package com.sybevio.app.sdk.framework;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the Google advertising-id client: no Google Play services here,
 * so asking for the id always fails and the caller keeps its empty id.
 */
public class AdvertisingIdClient {

    public static AdInfo getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("no advertising id service on this device");
    }

    public interface AdInfo {
        String getId();
    }
}
