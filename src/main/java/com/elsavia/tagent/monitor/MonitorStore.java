/*
 * Keeps running counters as small text files under one base directory, which starts as /sdcard/
 * and is switched to an app-private folder by initBaseDir. addCount reads a file's number, adds to
 * it and rewrites it under the class lock, appendLine builds a "::"-separated list, and writeCount
 * overwrites. The getters read a value back, or -1. All I/O goes through the private readFile and
 * writeFile, and every write replaces the whole file.
 */
package com.elsavia.tagent.monitor;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class MonitorStore {
    /**
     * 日志存放路径
     */
    private static String baseDir = "/sdcard/";

    /**
     * Returns the last "::"-separated entry, so content "3::7::" gives 7 because split drops the
     * trailing empty piece. Returns -1 when the file is missing or empty, or when that entry is
     * not numeric.
     */
    public static int getFileCount() {
        int count = -1;
        String path = baseDir + "get_file.log";
        String content = readFile(path);
        if (!TextUtils.isEmpty(content)) {
            String[] arr = content.split("::");
            try {
                count = Integer.parseInt(arr[arr.length - 1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * A missing file makes readFile return null, which parseInt rejects, so the result stays -1,
     * as it does for non-numeric text.
     */
    public static int getOnEventCount() {
        int count = -1;
        String path = baseDir + "on_event.log";
        try {
            count = Integer.parseInt(readFile(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public static int getSaveFileCount() {
        int count = -1;
        String path = baseDir + "save_file.log";
        try {
            count = Integer.parseInt(readFile(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 写文件
     *
     * @param filePath path
     * @param content  日志内容
     */
    private static void writeFile(String filePath, String content) {
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!file.exists()) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(content.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is a read-modify-write: the whole file is read, the line and a "::" terminator are
     * added, and everything is written back, so lines "a" then "b" leave "a::b::".
     */
    public static void appendLine(String filePath, String line) {
        if (!fileExists(baseDir)) {
            // mkdir creates only the last folder, so the parent of baseDir must already exist.
            new File(baseDir).mkdir();
        }
        String path = baseDir + filePath;
        if (fileExists(path)) {
            String content = readFile(path);
            content = content + line + "::";
            writeFile(path, content);
        } else {
            File file = new File(path);
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            writeFile(path, line + "::");
        }
    }

    /**
     * 读文件内容
     * @param filePath path
     * @return 文件内容
     */
    private static String readFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists() || file.isDirectory())
            return null;
        String s = "";
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder sb = null;
        try {
            sb = new StringBuilder("");
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String str = "";
            while ((str = br.readLine()) != null) sb.append(str);
            s = sb.toString();
        } catch (IOException e1) {
            e1.printStackTrace();
            return null;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return s;
    }

    /**
     * 原文件内的数据加上新数据
     *
     * @param filePath 文件路径
     * @param count    要追加的数量
     */
    public synchronized static void addCount(String filePath, int count) {
        if (!fileExists(baseDir)) {
            new File(baseDir).mkdir();
        }
        String path = baseDir + filePath;
        if (fileExists(path)) {
            String content = readFile(path);
            int c = 0;
            try {
                c = Integer.parseInt(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            content = String.valueOf((c + count));
            writeFile(path, content);
        } else {
            File file = new File(path);
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            writeFile(path, String.valueOf(count));
        }
    }

    /**
     * 判断该文件是否存在
     *
     * @param filePath path
     * @return exists
     */
    private static boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return false;
        boolean exists = false;
        try {
            exists = new File(filePath).exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exists;
    }

    public static void initBaseDir(Context ctx) {
        if (ctx == null)
            return;
        // The folder sits inside the app's own data directory, named by its package. It ends with
        // a slash because file names are appended directly.
        String dir = "/data/data/" + ctx.getPackageName() + "/tagent_monitor/";
        baseDir = dir;
    }

    public static void writeCount(String sub, int count) {
        // Overwrites rather than adds, and unlike addCount it does not create baseDir first.
        String path = baseDir + sub;
        writeFile(path, String.valueOf(count));
    }
}
