/*
 * Creates one MediaToolbar bound to the delegate and hands it out. The toolbar tells the web side
 * to show or hide itself, and passes picked media on while attached.
 */
package com.bytedance.ee.bear.document.toolbar.media

import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.document.toolbar.media.impl.SelectedMediaItem
import io.reactivex.disposables.Disposable

/** Holds a page's media toolbar, which works through [delegate]. */
class MediaToolbarController(private val delegate: MediaToolbarDelegate) {
    private val toolbar = MediaToolbar(delegate)

    fun getToolbar(): MediaToolbar = toolbar

    /**
     * The toolbar the page's web side shows for inserting pictures and videos. It is offered only
     * on an editable page; while attached, the media the user picks go to the page.
     */
    class MediaToolbar(private val delegate: MediaToolbarDelegate) {
        var isAttached = false
            private set

        fun attach() {
            // A second call, or a call on a read-only page, does nothing, so the web side gets at
            // most one show per attach.
            if (isAttached || delegate.isReadOnly()) return
            isAttached = true
            delegate.sendToWeb(EVENT, JSONObject().fluentPut("show", true))
        }

        fun detach() {
            // Sends hide only after a successful attach, so show and hide messages alternate.
            if (!isAttached) return
            isAttached = false
            delegate.sendToWeb(EVENT, JSONObject().fluentPut("show", false))
        }

        /** The user picked [items]: they are inserted while the toolbar is attached. */
        fun onMediasSelected(items: List<SelectedMediaItem>): Disposable? =
            if (isAttached) delegate.insertMedias(items) else null
    }

    companion object {
        const val EVENT = "biz.toolbar.media"
    }
}
