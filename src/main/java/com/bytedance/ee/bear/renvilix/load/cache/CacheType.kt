/*
 * Names the two places where a table resource can be cached.
 */
package com.bytedance.ee.bear.renvilix.load.cache

/** Where a table resource is cached: in memory for this run, or in the user's database on the device. */
enum class CacheType {
    MEMORY,
    DB
}
