/*
 * Persists encrypted batches of event counts as files named by a millisecond timestamp plus ".ta",
 * and reads them back for upload. getPendingData scans the save directory, deletes files older
 * than retentionSeconds, and decrypts the rest into cache while recording their File objects in
 * localFiles. onUploadSuccess deletes exactly those recorded files. onUploadFail only forgets
 * them, so the next scan reads them again. flushToFile writes each batch into a fresh file
 * obtained from createSaveFile.
 */
package com.elsavia.tagent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elsavia.tool.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class FileStore implements Uploader.UploadListener {

  // SDK 编码器
  CryptoCallback cryptoCallback;

  // 配置的文件存储回调
  FileStoreListener listener;

  // SDK 统计数据保留时间（秒），数据保存在本地的时间超过该值后便不再发送，文件被删除
  long retentionSeconds = TimeUnit.DAYS.toSeconds(3);

  private Context context;

  // 待上传列表
  private List<File> localFiles;
  /**
   * Holds the decrypted contents from the last scan, added in step with localFiles. getPendingData
   * returns this same list object, so the next scan clears what an earlier caller holds.
   */
  private List<String> cache;

  public FileStore(Context context, CryptoCallback cryptoCallback) {
    this.context = context;
    localFiles = new CopyOnWriteArrayList<>();
    cache = new CopyOnWriteArrayList<>();
    this.cryptoCallback = cryptoCallback;
  }

  public final List<String> getPendingData() {
    String path = TagentUtils.getSaveDir(context);

    if (TextUtils.isEmpty(path)) {
      Logger.log(TAG, "save dir empty");
      // Returns null when there is no save directory, but an empty list when the directory or its
      // listing is missing. TagentManager treats both as nothing to upload.
      return null;
    }

    List<File> deleteList = new ArrayList<>();
    // Each scan starts fresh, so localFiles names only the files read in this call. Those are the
    // files that onUploadSuccess deletes.
    cache.clear();
    localFiles.clear();

    File dir = new File(path);
    File[] list = dir.listFiles();

    // listFiles returns null for a missing directory or an I/O error.
    if (!dir.exists() || list == null) {
      // noop if dir or files not exist
      return cache;
    }

    // end result: unix timestamp in seconds
    long nowTime = System.currentTimeMillis() / 1000;
    for (File file: list) {
      // parseTimestamp returns seconds, and -2 marks names it cannot parse. Such files are left
      // untouched.
      long statTime = parseTimestamp(file.getName());

      // noop if file name invalid
      if (statTime == -2L) {
        continue;
      }

      // For example, a file named "5000000.ta" has a stat time of 5000 s. With the default
      // retention of 259200 s, it is deleted once now minus 5000 exceeds 259200.
      long diff = nowTime - statTime;
      Logger.log(TAG, "stat time interval " + (diff / 3600) +
              "h，stat time " + TagentUtils.formatTime(statTime * 1000L));

      // remove out of date file and add to delete list
      if (diff > retentionSeconds) {
        Logger.log(TAG, "out of date " + file.getName());
        deleteList.add(file);
        continue;
      }

      Logger.log(TAG, "begin upload " + file.getName());
      byte[] d = readFileBytes(file);
      // Decodes with the platform default charset. This matches encrypted.getBytes() in
      // TagentManager, which also uses the default.
      String rawContent = new String(d);
      String decryptedUploadContent = cryptoCallback.decrypt(rawContent);
      Logger.log(TAG, "decrypted upload content: " + decryptedUploadContent);
      // A file that decrypts to empty stays on disk and out of localFiles. It is read again on
      // each scan until it expires and is deleted.
      if (!TextUtils.isEmpty(decryptedUploadContent)) {
        cache.add(decryptedUploadContent);
        localFiles.add(file);
      } else {
        Logger.log(TAG, "get data from " + file.getName() + " fail!!!");
      }
    }

    // clean out of date file if exist
    if (!deleteList.isEmpty()) {
      for (File dlFile: deleteList) {
        dlFile.delete();
      }
    }

    return cache;
  }

  private static File createSaveFile(String fp) {
    long unixTimestamp = System.currentTimeMillis();
    // The file name is the current millisecond time plus ".ta", which parseTimestamp turns back
    // into a stat time in seconds.
    String fileName = String.valueOf(unixTimestamp) + ".ta";
    File targetFile = new File(fp, fileName);

    if (targetFile.exists()) {
      if (TrackingAgent.debug) {
        Log.e(TAG, "file already exist!!!");
      }

      // try again
      fileName = String.valueOf(unixTimestamp + new Random().nextInt(1000)) + ".ta";
      targetFile = new File(fp, fileName);
    }

    if (targetFile.exists()) {
      if (TrackingAgent.debug) {
        Log.e(TAG, "amazing, tagent file still already exist!!!");
      }

      // file exist
      return null;
    }

    try {
      // createNewFile returns false if the file appeared in the meantime, which is also treated as
      // failure.
      boolean result = targetFile.createNewFile();

      if (!result) {
        if (TrackingAgent.debug) {
          Log.e(TAG, "create file fail!!!");
        }

        // create file fail
        return null;
      }
    } catch (IOException e) {
      e.printStackTrace();
      // create file exception
      return null;
    }

    return targetFile;
  }

  // 将内容写入新建的统计文件
  final boolean flushToFile(byte[] content) {
    BufferedOutputStream bos = null;
    FileOutputStream fos = null;
    boolean succeeded = false;
    String dir = TagentUtils.getSaveDir(context);
    if (TextUtils.isEmpty(dir)) {
      Log.e(TAG, "save dir is empty!!!");
      return succeeded;
    }

    File tagentStatFile = createSaveFile(dir);
    if (tagentStatFile == null) {
      return succeeded;
    }

    if (TrackingAgent.debug) {
      Log.d(TAG, "save to file " + tagentStatFile.getName());
    }

    try {

      fos = new FileOutputStream(tagentStatFile);
      bos = new BufferedOutputStream(fos);

      bos.write(content);
      // Success is set once the write call returns. An exception from close afterwards is only
      // printed and does not reset it.
      succeeded = true;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (bos != null) {
        try {
          bos.close();
          fos.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    return succeeded;
  }


  // 删除已经发送过的文件缓存
  @Override
  public final void onUploadSuccess(int size) {
    if (TrackingAgent.debug) {
      Log.d(TAG, "onUploadSuccess");
    }

    // Deletes only the files recorded by the last getPendingData, then forgets them so a later
    // success cannot delete them twice.
    if (localFiles != null && !localFiles.isEmpty()) {
      for (File f: localFiles) {
        if (f != null) {
          f.delete();
        }
      }
    }

    if (localFiles != null) {
      localFiles.clear();
    }
  }

  private static long parseTimestamp(String rawName) {
    String[] segmentsBaseName;
    long real = -2;

    try {
      // The part before the first dot is parsed as milliseconds and divided by 1000. For example,
      // "7000.ta" gives 7, a name without a dot is parsed whole, and "abc.ta" gives -2.
      segmentsBaseName = rawName.split("\\.");

      if (segmentsBaseName == null || segmentsBaseName.length == 0) {
        real = -2;
        if (TrackingAgent.debug) {
          Log.e(TAG, rawName + " name invalid");
        }
      } else {

        real = Long.parseLong(segmentsBaseName[0]);
        real = real / 1000;
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
      real = -2;
    }

    return real;
  }

  @Override
  public final void onUploadFail() {
    if (TrackingAgent.debug) {
      Log.d(TAG, "onUploadFail");
    }
    // Only forgets the files without deleting them, so the next scan uploads them again until they
    // succeed or expire.
    localFiles.clear();
  }

  private static byte[] readFileBytes(File file) {
    BufferedInputStream bis = null;
    FileInputStream fis = null;
    //声明byte[]
    byte[] b = new byte[(int)file.length()];
    byte[] realB = new byte[(int)file.length()];

    try {
      fis = new FileInputStream(file);
      bis = new BufferedInputStream(fis);

      //简单的可以认为fis.read(b) == b.length
      //复杂的情况是，要循环取出，依次填充b数组
      int len = bis.read(b, 0, b.length);
      if (len < realB.length) {
        int l = realB.length - len;
        while (l > 0) {
          int pos = fis.read(realB, 0, l);
          System.arraycopy(realB, 0, b, realB.length - l, pos);
          l -= pos;
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (bis != null) {
        try {
          bis.close();
          fis.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return b;
  }

  // file store interface for listen file event
  public interface FileStoreListener {
  }

  private static final String TAG = "TagentModel";
}
