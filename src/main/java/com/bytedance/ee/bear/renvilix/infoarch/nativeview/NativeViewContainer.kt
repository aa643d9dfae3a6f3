/*
 * Picks and keeps one child view for a native table view. bind maps the data's kind to a gallery
 * or card container, reuses the current child when it is already that kind, and swaps children
 * only when the kind changes. Record taps from either container become an action sent to the
 * listener passed to the latest bind.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.CardViewContainer
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenvilixNativeViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.SubViewType
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewContainer
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewData
import com.bytedance.ee.bear.renvilix.uikit.Action
import data.binding.ActionListener

/**
 * Holds a table view drawn natively: a gallery or a card view by the data's kind (none for another kind).
 * A tapped record raises an "openRecord" action (the record as payload) to the listener.
 */
class NativeViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The view shown now, if any. */
    var contentView: View? = null
        private set

    /**
     * Shows [data] ([preview]: as a read-only preview, such as the home page's). [activity] and [extra] are
     * what the view may open records in; the preview needs neither.
     */
    fun bind(
        userComponent: RenvilixUserComponent?,
        activity: Activity?,
        data: RenvilixNativeViewData?,
        listener: ActionListener?,
        extra: Any?,
        preview: Boolean
    ) {
        val view: View? = when (data?.subViewType) {
            // as? binds tighter than ?:, so the current gallery is reused and only a missing or
            // card child makes a new one; either way bind reloads its data.
            SubViewType.NativeGallery -> (contentView as? GalleryViewContainer ?: GalleryViewContainer(context)).apply {
                bind(data.data as? GalleryViewData)
                // Reassigned on every bind, so taps go to the newest listener; a null listener
                // drops them.
                onRecordClick = { listener?.onAction(Action(ACTION_OPEN_RECORD, it)) }
            }
            SubViewType.NativeCard -> (contentView as? CardViewContainer ?: CardViewContainer(context)).apply {
                bind(data.data)
                onRecordClick = { listener?.onAction(Action(ACTION_OPEN_RECORD, it)) }
            }
            // Null data or a null kind gives no view, which removes the current child below.
            null -> null
        }
        // Identity check: a reused child stays attached instead of being removed and added again.
        if (view !== contentView) {
            removeAllViews()
            view?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
            contentView = view
        }
    }

    companion object {
        const val ACTION_OPEN_RECORD = "openRecord"
    }
}
