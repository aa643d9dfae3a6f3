/*
 * Tracks how long a pooled page has been in front, when it was last active and how often it was
 * clicked, so a weight can be computed from these. onFront and onBack mark the start and end of
 * each stay in front. While a stay is running the page reports itself as not recyclable.
 */
package com.ss.android.lark.torbetro.core

/**
 * A page the pool keeps: its business and key, how long it was in front, when it was last active
 * and how often it was clicked. A page in front is attached and can't be recycled.
 */
open class PageHost(val biz: PageBiz, private val key: PageKey) {
    /**
     * A value of -1 means the page is not in front; any other value is the start of the current
     * stay.
     */
    private var frontSinceMs: Long = -1
    private var frontTotalMs: Long = 0
    /**
     * Starts at construction time, so a page that was never in front still ages from when it was
     * made.
     */
    var lastActiveMs: Long = System.currentTimeMillis()
        private set
    var clicks: Int = 0
        private set

    fun getPageKey(): PageKey = key

    /** True while the page is not in front. */
    val isRecyclable: Boolean
        get() = frontSinceMs < 0

    fun onFront(nowMs: Long = System.currentTimeMillis()) {
        // A repeated onFront keeps the first start, so the running stay is not cut short.
        if (frontSinceMs < 0) frontSinceMs = nowMs
        lastActiveMs = nowMs
    }

    fun onBack(nowMs: Long = System.currentTimeMillis()) {
        // Only a running stay is added: onFront(1000) then onBack(4000) adds 3000, and a second
        // onBack adds nothing.
        if (frontSinceMs >= 0) frontTotalMs += nowMs - frontSinceMs
        frontSinceMs = -1
        lastActiveMs = nowMs
    }

    fun onClick() {
        clicks++
    }

    /** The time the page has spent in front up to [nowMs]. */
    fun frontDurationMs(nowMs: Long): Long =
        frontTotalMs + if (frontSinceMs >= 0) nowMs - frontSinceMs else 0

    /** The page's state at [nowMs]: in front, or in the background since how long. */
    fun getKeyAtMs(nowMs: Long): String =
        if (frontSinceMs >= 0) "front" else "background(${nowMs - lastActiveMs}ms)"
}
