/*
 * Records when each string key was first checked, in an LRU cache that holds at most 100 keys
 * because each entry counts as 1.
 */
package util.throttle

import android.util.LruCache

object RequestThrottle {
 private val recentTimes = object : LruCache<String, Long>(100) {
  override fun create(key: String): Long? {
   return null
  }

  override fun sizeOf(key: String, value: Long): Int {
   return 1
  }

  override fun entryRemoved(evicted: Boolean, key: String, oldValue: Long, newValue: Long?) {}
 }

 fun contains(key:String): Boolean {
  return recentTimes.get(key)!=null
 }

 fun isIntervalElapsed(key: String, interval: Long = 0): Boolean {
  // The first check stores the current time, so it returns false for any non-negative interval.
  val time = recentTimes[key] ?: System.currentTimeMillis().apply {
   recentTimes.put(key, this)
  }
  // Adds a fixed 2000 ms, so an interval of 500 needs 2500 ms since the first check.
  return System.currentTimeMillis() - time >= (interval + 2 * 1000)
 }
}
