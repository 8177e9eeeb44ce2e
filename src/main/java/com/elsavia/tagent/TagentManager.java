/*
 * Coordinates event collection, persistence and upload on one HandlerThread. recordEvent posts a
 * CacheWriteTask that counts the event in events. dispatchAction posts flush or upload work. A
 * flush serializes the counts with a stat time, encrypts them and writes one file through
 * FileStore, clearing memory only on success. An upload loads pending files from FileStore and
 * sends them through Uploader, which notifies this manager and FileStore. prepare must run once
 * before recordEvent or dispatchAction do anything.
 */
package com.elsavia.tagent;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.elsavia.tagent.monitor.CountReporter;
import com.elsavia.tagent.monitor.MonitorStore;
import com.elsavia.tool.Logger;

import java.util.HashMap;
import java.util.List;

/**
 * Tagent 管理类
 */
public class TagentManager implements StatTransport, FileStore.FileStoreListener,
        Uploader.Callback, Uploader.UploadListener {

  // 定时清理内存缓存中的统计数据定时器任务
  Runnable flushTask = new Runnable() {
    @Override
    public final void run() {
      // Going through dispatchAction keeps the delayed flush on the worker thread and behind the
      // prepared check.
      dispatchAction(ACTION_FLUSH);
    }
  };


  /**
   * Written by CacheWriteTask and read and cleared by the flush action, both of which are posted
   * to handler.
   */
  EventCache events;
  private HandlerThread worker;
  Handler handler;
  private FileStore fileStore;
  private boolean prepared = false;
  private Uploader uploader;
  /**
   * Measured in seconds. CacheWriteTask multiplies it by 1000 for postDelayed.
   */
  long flushInterval;
  /**
   * Limit on the number of distinct event keys held in memory before a flush.
   */
  int cacheSize;

  // 构造方法
  public TagentManager(Context context, CryptoCallback cryptoCallback) {
    // A single looper thread runs every posted task one at a time, in posting order.
    worker = new HandlerThread("TagentManager", Process.THREAD_PRIORITY_DEFAULT);
    worker.start();

    handler = new Handler(worker.getLooper());
    events = new EventCache();
    fileStore = new FileStore(context, cryptoCallback);
    uploader = new Uploader(cryptoCallback);
    // Both this manager and FileStore receive upload results. FileStore uses them to delete or
    // keep the uploaded files.
    uploader.addListener(this);
    uploader.addListener(fileStore);
    fileStore.listener = this;
    uploader.callback = this;
  }

  // 配置
  @Override
  public final void prepare(Context context, UploadConfig config) {
    // quit if handler is already null
    if (handler == null || prepared) {
      // A second prepare call is ignored, so the configuration cannot be changed afterwards.
      return;
    }

    if (TrackingAgent.debug) {
      Log.d(TAG, config.toString());
    }

    // Retention is in seconds. The Builder default is three days, which is 259200.
    fileStore.retentionSeconds = config.retentionTime;

    String host = config.requestHost;
    uploader.host = host;
    uploader.context = context;

    PublicParams.init(context);
    PublicParams.setAppId(config.appId);
    PublicParams.setAppName(config.appName);
    PublicParams.setAppChannel(config.appChannel);
    PublicParams.setUserId(config.userId);
    PublicParams.setSdkVersion(config.sdkVersion);

    cacheSize = config.cacheSize;
    flushInterval = config.flushInterval;

    if (TrackingAgent.debug) {
      // init monitor base dir
      MonitorStore.initBaseDir(context);
    }

    // Set last, so the gates in recordEvent and dispatchAction open only after every field above
    // has been filled.
    prepared = true;
  }

  // 将内存缓存数据存储到文件
  private static final int ACTION_FLUSH = 0x1;
  // 根据上传策略上传文件
  private static final int ACTION_UPLOAD = 0x2;

  @Override
  public void onUploadSuccess(int count) {
    HashMap<String, String> status = new HashMap<>();
    status.put("ev_ct", "monitor");
    status.put("ev_ac", "upSuc");
    status.put("rst", "1");
    status.put("size", String.valueOf(count));
    if (TrackingAgent.debug) {
      int eventCount = MonitorStore.getOnEventCount();
      int saveCount = MonitorStore.getSaveFileCount();
      int fileCount = MonitorStore.getFileCount();
      int cacheCount = events.getTotalCount();
      Log.d(TAG, "event count " + eventCount + " save count " + saveCount +
              " get count " + fileCount + "cache count " + cacheCount);
      // In debug mode only: when the saved-file counter is at least the fetched-file counter, the
      // four counters are logged as one comma-separated line.
      if (saveCount >= fileCount) {
        status.put("ev_cnt", String.valueOf(eventCount));
        status.put("sv_cnt", String.valueOf(saveCount));
        status.put("get_cnt", String.valueOf(fileCount));
        status.put("cch_cnt", String.valueOf(cacheCount));
        StringBuilder sb = new StringBuilder();
        sb.append(eventCount).append(",")
          .append(saveCount).append(",")
          .append(fileCount).append(",")
          .append(cacheCount);
        MonitorStore.appendLine("upl_suc.log", sb.toString());
      }

      // Counters restart after each successful upload. The event counter starts from the total
      // still held in memory.
      MonitorStore.writeCount("on_event.log", cacheCount);
      MonitorStore.writeCount("save_file.log", 0);
      MonitorStore.writeCount("get_file.log", 0);
    }
  }



  // 记录事件和对应的参数
  @Override
  public final void recordEvent(String category, HashMap<String, String> values) {
    // quit if handler is already null
    if (handler == null || !prepared) {
      return;
    }
    // The values map is stored by reference until the task runs, so the caller must not change it
    // after this call.
    handler.post(new CacheWriteTask(this, values, category));
  }

  // 处理指定 action 动作，该方法可多线程调用，
  // 本线程的方法执行完全由内部的 Hanlder 分发执行，不会出现多线程问题，
  // 但是这里的问题在于 action 对于的代码中采取傻瓜式操作，在 uploading 结束前
  // 所有请求上传的 action 均被忽略，可能带来问题
  public final void dispatchAction(final int action) {
    // quit if handler is already null
    if (handler == null || !prepared) {
      return;
    }

    // The work runs later on the worker thread, so callers on any thread return at once.
    handler.post(new Runnable() {
      @Override
      public void run() {
        switch (action) {
          case ACTION_FLUSH:
            if (TrackingAgent.debug) {
              Log.d(TAG, "action flush");
            }
            synchronized (TagentManager.class) {
              boolean success = false;
              HashMap<String, Integer> counts = events.getCountsCopy();
              if (counts.isEmpty()) {
                Logger.log(TAG_MODEL, "begin save to file but cache empty, quit");
              } else {
                // 每条记录形如 `key=value`...ev_vl=次数`stm=统计时间`
                String statTime = TagentUtils.getStatTime();
                StringBuilder content = new StringBuilder();
                for (String key : counts.keySet()) {
                  // For example, the key "ev_ac=click`" with count 3 becomes
                  // "ev_ac=click`ev_vl=3`stm=" followed by the stat time, a backtick and a
                  // newline.
                  content.append(key).append("ev_vl=").append(counts.get(key))
                          .append("`stm=").append(statTime).append("`\n");
                }
                if (TrackingAgent.debug) {
                  Log.d(TAG_MODEL, "save to file " + content.toString());
                }
                String encrypted = fileStore.cryptoCallback.encrypt(content.toString());
                Logger.log(TAG_MODEL, "encrypted upload content: " + encrypted);
                if (!TextUtils.isEmpty(encrypted)) {
                  // getBytes uses the default charset, which FileStore also uses when it decodes
                  // the file.
                  success = fileStore.flushToFile(encrypted.getBytes());
                  Logger.log(TAG_MODEL, "save file result : " + success);
                  if (success && TrackingAgent.debug) {
                    CountReporter.sumSaveCounts(counts);
                  }
                }
              }
              if (success) {
                // Counts are cleared only after a successful write. On failure they stay and are
                // written with new events at the next flush.
                events.events.clear();
              } else {
                // 数据存服务失败并不会删除当前内存缓存
                if (TrackingAgent.debug) {
                  Log.e(TAG, "save to file fail!!!");
                }
              }
            }
            break;
          case ACTION_UPLOAD:
            if (TrackingAgent.debug) {
              Log.d(TAG, "action upload");
            }
            synchronized (TagentManager.class) {
              TagentUtils.beforeUpload(uploader.context);

              // uploading is set here and cleared after the upload attempt within the same locked
              // block, so an upload already in progress causes this request to be skipped.
              if (!uploader.uploading) {
                uploader.uploading = true;
              } else {
                // quit if limited by time or uploading now
                if (TrackingAgent.debug) {
                  Log.d(TAG, "limit by time or uploading now");
                }
                // Leaves the switch, releasing the lock, without reading any files.
                break;
              }

              // 从本地存储加载需要上传的 Tagent 数据
              List<String> cache = fileStore.getPendingData();
              if (cache != null && !cache.isEmpty()) {
                if (TrackingAgent.debug) {
                  CountReporter.sumEventCounts(cache);
                }
                // performUpload swallows every Throwable, so the reset of uploading below still
                // runs.
                performUpload(cache);
              } else {
                if (TrackingAgent.debug) {
                  Log.d(TAG, "upload list from file is empty");
                }
              }
              uploader.uploading = false;
            }
            break;
        }
      }
    });
  }

  // 执行上传，异常被忽略
  private void performUpload(List<String> data) {
    try {
      // Resetting first makes the payload carry freshly read network type and process name.
      PublicParams.reset();
      uploader.upload(uploader.buildPayload(data));
    } catch (Throwable ignored) {
    }
  }

  /**
   * Nothing is done here. FileStore, registered as a listener too, keeps the files for the next
   * attempt.
   */
  @Override
  public void onUploadFail() {
  }

  private static final String TAG = "TagentManager";
  private static final String TAG_MODEL = "TagentModel";
}
