/*
 * Two file helpers. readFileWithCharset decodes a whole file in a given charset one character at a
 * time, keeping line breaks. writeFile creates any missing parent folders and then overwrites the
 * target with text.
 */
package com.elsavia.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils {
    /**
     * 读文件内容
     *
     * @param filePath path
     * @return 文件内容
     */
    public static String readFileWithCharset(String filePath, String charset) {
        File file = new File(filePath);
        if (!file.exists() || file.isDirectory())
            return null;
        String s;
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder sb = null;
        try {
            sb = new StringBuilder("");
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis, charset);
            br = new BufferedReader(isr);
            int c;
            while ((c = br.read()) != -1) sb.append((char) c);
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

    public static boolean writeFile(String path, String content) {
        FileWriter fileWriter = null;
        try {
            // dir starts as the path and becomes its parent whenever the path is not an existing
            // directory. So "/a/b/c.txt" gives "/a/b", while "c.txt" with no separator gives ""
            // and no folder is made.
            String dir = path;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (!file.exists() || !file.isDirectory()) {
                    int index = path.lastIndexOf(File.separator);
                    if (index == -1) {
                        dir = "";
                    } else {
                        dir = path.substring(0, index);
                    }
                }
            }
            if (!TextUtils.isEmpty(dir)) {
                File file = new File(dir);
                if (!file.exists() || !file.isDirectory()) {
                    file.mkdirs();
                }
            }
            // false means overwrite, not append. Returns true once the write succeeds and false on
            // any IOException.
            fileWriter = new FileWriter(path, false);
            fileWriter.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
