/*
 * Decouples the toolbar from its page: through it the toolbar reads editability, sends named JSON
 * events to the web side and hands off the insertion of picked media.
 */
package com.bytedance.ee.bear.document.toolbar.media

import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.document.toolbar.media.impl.SelectedMediaItem
import io.reactivex.disposables.Disposable

/** What the media toolbar needs from its page: the activity, whether it is editable, its web side and where picked media go. */
interface MediaToolbarDelegate {
    /**
     * Nullable, so callers must handle a page that has no activity.
     */
    fun getActivity(): FragmentActivity?

    fun isReadOnly(): Boolean

    fun sendToWeb(event: String, params: JSONObject)

    /** Inserts the picked media; the result cancels the insertion, or is null when it can't be. */
    fun insertMedias(mediaItems: List<SelectedMediaItem>): Disposable?
}
