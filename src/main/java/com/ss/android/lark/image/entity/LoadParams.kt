/*
 * Setters return the same object for chaining; ImageModule skips a field left at 0, so then no
 * placeholder or error image is set.
 */
package com.ss.android.lark.image.entity

/** What an image view shows while its image loads and when the load fails (0: nothing). */
class LoadParams {
    var placeholderResId: Int = 0
        private set
    var errorResId: Int = 0
        private set

    fun setPlaceholderResId(resId: Int): LoadParams {
        placeholderResId = resId
        return this
    }

    fun setErrorResId(resId: Int): LoadParams {
        errorResId = resId
        return this
    }
}
