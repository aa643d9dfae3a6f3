package com.bytedance.ee.bear.dependency

/**
 * How much of a page a loading layout covers.
 */
enum class LoadingLayoutScope { PAGE, CONTENT }
