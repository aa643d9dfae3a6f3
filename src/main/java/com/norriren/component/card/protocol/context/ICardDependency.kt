/*
 * Interface a universal card calls back into its host for media previews, text copy, long clicks,
 * card actions and writes to the card's local cache. previewVideo is a suspend function, so it
 * must be called from a coroutine. updateCardLocalCache returns its result through the callback
 * instead. Every parameter of updateCardLocalCache except the callback is nullable, so the host
 * has to handle a missing id, version, data, push flag or source.
 */
package com.norriren.component.card.protocol.context

import android.view.View
import com.norriren.component.card.plugin.CardUpdateLocalDataPlugin
import com.norriren.component.card.protocol.CardContext
import com.norriren.component.card.protocol.context.action.CardActionService
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.widget.photopicker.entity.PhotoItem
import com.ss.android.lark.widget.photopicker.gallery.callback.OnImageSelectListener
import com.ss.android.lark.widget.photopicker.gallery.callback.VideoOperateListener
import com.ss.android.lark.widget.richtext.Image

/** What a universal card asks of the business that shows it. */
interface ICardDependency {
    /** Opens the videos (and images) of [list] in the media preview. */
    suspend fun previewVideo(
        context: CardContext,
        list: MutableList<out PhotoItem>,
        isOriginal: Boolean,
        listener: VideoOperateListener,
        originalPhotoChangeListener: OnImageSelectListener
    )

    fun onCopySelectText(s: CharSequence, isSelectAll: Boolean)

    /** Writes [jsonDeltaData] into the card's local data at [version]; the answer carries the version kept. */
    fun updateCardLocalCache(
        cardId: String?,
        version: String?,
        jsonDeltaData: String?,
        needPush: Boolean?,
        sourceId: String?,
        callback: IGetDataCallback<CardUpdateLocalDataPlugin.CardUpdateLocalDataResponse>
    )

    fun onLongClicked(v: View): Boolean

    fun getCardActionService(): CardActionService

    /** Opens [image], one of the card's images [to], in the image preview. */
    fun previewImage(view: View, to: MutableList<out Image>, image: Image)
}
