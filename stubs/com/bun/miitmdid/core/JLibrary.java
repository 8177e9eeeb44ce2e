package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the OAID (MSA) SDK's entry: the device here has no OAID support, so there is nothing to load.
 */
public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
