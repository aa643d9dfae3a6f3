/*
 * The constants are lower-case, so name() returns cache or net.
 */
package com.bytedance.ee.bear.renvilix.homepage.recommend.report

/** Where the home page's data came from: the device's cache or the server. */
enum class LoadFrom {
    cache,
    net
}
