/*
 * Sizes an LruBitmapPool at twice the memory of one full-screen ARGB_8888 bitmap.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import android.content.Context
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool

/**
 * Builds the whiteboard's bitmap pool: room for two screens of ARGB_8888 bitmaps. No context, no
 * pool.
 */
object WhiteBoardBitmapPoolFactory {
    @JvmStatic
    fun createBitmapPool(context: Context?): BitmapPool? {
        context ?: return null
        val metrics = context.resources.displayMetrics
        // Converting to Long before multiplying avoids Int overflow: 1080 × 2400 × 4 = 10,368,000
        // bytes, so the pool gets 20,736,000.
        val screenBytes = metrics.widthPixels.toLong() * metrics.heightPixels * 4
        // At least 1 byte, so a zero-sized display still yields a valid pool size.
        return LruBitmapPool(maxOf(screenBytes * 2, 1L))
    }
}
