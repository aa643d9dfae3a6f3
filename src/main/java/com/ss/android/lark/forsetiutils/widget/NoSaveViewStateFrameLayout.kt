/*
 * Overrides state dispatch so that only the frame itself is saved and restored. Its children are
 * skipped in both directions, so the two methods must stay paired.
 */
package com.ss.android.lark.forsetiutils.widget

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.widget.FrameLayout

/** A frame whose children's view state is neither saved nor restored: they are rebuilt instead. */
class NoSaveViewStateFrameLayout(context: Context) : FrameLayout(context) {
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }
}
