/*
 * Totals event counts and hands them to MonitorStore: sumEventCounts adds up the ev_vl values
 * found in backtick-separated records and adds the sum to get_file.log, while sumSaveCounts sums
 * the values of a map and adds that total to save_file.log.
 */
package com.elsavia.tagent.monitor;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CountReporter {

    /**
     * 累加各条数据中 ev_vl 的数量，并计入 get_file.log
     *
     * @param eventList 数据
     */
    public static void sumEventCounts(List<String> eventList) {
        int count = 0;
        for (String str : eventList) {
            String[] lines = str.split("`");
            for (String s : lines) {
                if (s.contains("ev_vl")) {
                    try {
                        // The number is read from index 6 on, skipping the five letters of ev_vl
                        // and one separator, so "ev_vl=12" adds 12. A segment that fails to parse
                        // is skipped and the sum goes on.
                        int c = Integer.parseInt(s.substring(6));
                        count += c;
                        Log.d("TagentMonitor", "get file ---> current count " + count);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        MonitorStore.addCount("get_file.log", count);
    }

    /**
     * 统计最终保存到文件的event数量
     *
     * @param map 数据
     */
    public static void sumSaveCounts(HashMap<String, Integer> map) {
        int count = 0;
        Iterator<Integer> it = map.values().iterator();
        while (it.hasNext()) {
            count += it.next();
        }
        MonitorStore.addCount("save_file.log", count);
    }
}
