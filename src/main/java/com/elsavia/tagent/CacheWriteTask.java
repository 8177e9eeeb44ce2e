/*
 * Counts one recorded event in the manager's in-memory cache on the manager's handler thread, then
 * asks the manager to flush and upload, or reschedules the delayed flush. The cache key is built
 * from the event's key-value pairs, so identical events share one counter.
 */
package com.elsavia.tagent;

import android.text.TextUtils;
import android.util.Log;

import com.elsavia.tagent.monitor.MonitorStore;

import java.util.HashMap;

final class CacheWriteTask implements Runnable {
  final String category;
  final HashMap<String, String> values;
  final TagentManager manager;
  final boolean urgent;

  CacheWriteTask(TagentManager manager, HashMap<String, String> values, String category) {
      this.manager = manager;
      this.values = values;
      // The only constructor sets urgent to true, so each run that passes the null checks
      // dispatches a flush followed by an upload.
      this.urgent = true;
      this.category = category;
  }

  @Override
  public final void run() {
    if (TrackingAgent.debug) {
      MonitorStore.addCount("on_event.log", 1);
    }

    if (manager.handler != null && values != null) {
      // Cancels any pending delayed flush, so it is either replaced by the immediate flush below
      // or posted again, and not run twice.
      manager.handler.removeCallbacks(manager.flushTask);
    } else {
      if (TrackingAgent.debug) {
        Log.e(TAG, "handler is null ? " + (manager.handler == null));
        Log.e(TAG, "values is null ? " + (values == null));
      }
      return;
    }

    EventCache cache = manager.events;
    String key = "";
    StringBuilder keyBuilder = new StringBuilder();
    if (values != null && !values.isEmpty()) {
      for (String valueKey : values.keySet()) {
        // Each entry becomes name=value followed by a backtick, and a null value becomes empty.
        // For example, {"ev_ac":"click"} gives the key "ev_ac=click`".
        keyBuilder.append(valueKey).append("=")
                .append(values.get(valueKey) != null ? values.get(valueKey) : "").append("`");
      }
      key = keyBuilder.toString();
    } else {
      if (TrackingAgent.debug) {
        Log.e(TAG_CACHE, "kvs empty");
      }
      // An empty map yields an empty key, and an empty key is not counted below.
      key = keyBuilder.toString();
    }
    if (!TextUtils.isEmpty(key)) {
      if (cache.events.containsKey(key)) {
        // Repeats of the same key raise its counter. A second identical event turns 1 into 2.
        int count = cache.events.get(key) + 1;
        cache.events.put(key, count);
      } else {
        cache.events.put(key, 1);
      }

      if (TrackingAgent.debug) {
        Log.d(TAG_CACHE, key + "ev_vl=" + String.valueOf(cache.events.get(key)));
      }
    } else {
      if (TrackingAgent.debug) {
        Log.e(TAG_CACHE, "cache key empty");
      }
    }

    // The size test counts distinct keys, not total events. With the default cacheSize of 5, the
    // fifth distinct key triggers a flush.
    if (cache.events.size() >= manager.cacheSize || urgent) {
      manager.dispatchAction(ACTION_FLUSH);
      if (urgent) {
        manager.dispatchAction(ACTION_UPLOAD);
      }
    } else {
      if (manager.handler != null && !category.equals("model") && !category.equals("upload")) {
        // flushInterval is in seconds. The default of 15 becomes a 15000 ms delay.
        manager.handler.postDelayed(manager.flushTask, manager.flushInterval * 1000);
      }
    }
  }

  private static final int ACTION_FLUSH = 0x1;
  private static final int ACTION_UPLOAD = 0x2;
  private static final String TAG = "TagentManager";
  private static final String TAG_CACHE = "TagentCache";
}
