/*
 * Holds the per-key event counts in a HashMap. CacheWriteTask increments them, and TagentManager
 * reads them and clears them after a flush.
 */
package com.elsavia.tagent;

import java.util.HashMap;
import java.util.Iterator;

// Tagent event cache 基于 HashMap
public final class EventCache {

  HashMap<String, Integer> events;

  public EventCache() {
    events = new HashMap<>();
  }

  public final int getTotalCount() {
    if (events == null || events.isEmpty()) {
      return 0;
    }

    int count = 0;
    for (Iterator<Integer> it = events.values().iterator(); it.hasNext();) {
      count += it.next();
    }
    return count;
  }

  public final HashMap<String, Integer> getCountsCopy() {
    // Gives a snapshot, so changes to events made after this call do not alter the copy being
    // written.
    return new HashMap<>(events);
  }
}
