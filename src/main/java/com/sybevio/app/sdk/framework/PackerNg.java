/*
 * Reads the comment of the installed APK zip as market info, returning null when it is empty,
 * absent or unreadable.
 */
package com.sybevio.app.sdk.framework;

import android.content.Context;

import java.util.zip.ZipFile;

/**
 * 读取打包时写入安装包（zip 注释）的市场信息，格式 c1^c2
 */
public class PackerNg {

    /**
     * @return 市场信息，没有时返回 null
     */
    public static String getMarket(Context context) {
        try {
            ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir);
            try {
                String market = apk.getComment();
                return market == null || market.isEmpty() ? null : market;
            } finally {
                // Closed in finally so the file is released even when reading the comment fails.
                apk.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
