/*
 * Collects photo preview options in a Builder and starts PhotoPreviewActivity. Starting does not
 * put the builder into the intent. It stores the builder in a static map under a fresh integer id
 * and puts only that id in the intent. The activity takes the builder back out by that id. The
 * enable and set methods only record flags and listeners for readers of the builder.
 */
package com.ss.android.lark.widget.photo.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.Scene
import com.ss.android.lark.widget.photopicker.entity.PhotoItem
import com.ss.android.lark.widget.photopicker.gallery.callback.OnImageSelectListener
import com.ss.android.lark.widget.photopicker.gallery.callback.VideoOperateListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The photo preview: a full-screen pager over the given photos, opened at a position, with the
 * actions a caller turns on (OCR, save, QR code, edit, translate, share, original). The builder
 * is handed to [PhotoPreviewActivity] by an id in its intent.
 */
class PhotoPreviewNew private constructor() {

    /**
     * The photos, the index and the source view come from create; every other option stays off,
     * null or 0 until it is set.
     */
    class Builder internal constructor(
        val photos: ArrayList<PhotoItem>,
        var currentIndex: Int,
        /** The view the preview opens from, when there is one. */
        val sourceView: View?,
    ) {
        /**
         * Every option has a private setter, so it changes only through the enable and set methods
         * below, each of which returns this for chaining.
         */
        var ocrEnabled = false
            private set
        var saveEnabled = false
            private set
        var qrCodeEnabled = false
            private set
        var editEnabled = false
            private set
        var translateEnabled = false
            private set
        var showOriginal = false
            private set
        var canShare = false
            private set
        var fromCard = false
            private set
        var videoOperateListener: VideoOperateListener? = null
            private set
        var imageSelectListener: OnImageSelectListener? = null
            private set
        /** Where the preview was opened from. */
        var enterSource: EnterSource? = null
            private set
        /** The business, scene and event type its appreciable (user-felt) load time is reported under. */
        var jalrazoBiz: Biz? = null
            private set
        var jalrazoScene: Scene? = null
            private set
        /**
         * Stays 0 until setJalrazoParams sets all three values together.
         */
        var jalrazoEvent = 0
            private set

        fun enableOcr(enable: Boolean) = apply { ocrEnabled = enable }
        fun enableSave(enable: Boolean) = apply { saveEnabled = enable }
        fun enableQrCode(enable: Boolean) = apply { qrCodeEnabled = enable }
        fun enableEdit(enable: Boolean) = apply { editEnabled = enable }
        fun enableTranslate(enable: Boolean) = apply { translateEnabled = enable }
        /**
         * The activity also calls this on each page change, so once the preview is open the index
         * follows the page shown.
         */
        fun setCurrentIndex(index: Int) = apply { currentIndex = index }
        fun setShowOriginal(show: Boolean) = apply { showOriginal = show }
        fun setCanShare(share: Boolean) = apply { canShare = share }
        fun setFromCard(card: Boolean) = apply { fromCard = card }
        fun setVideoOperateListener(listener: VideoOperateListener?) = apply { videoOperateListener = listener }
        fun setImageSelectListener(listener: OnImageSelectListener?) = apply { imageSelectListener = listener }
        fun setEnterSource(source: EnterSource?) = apply { enterSource = source }
        fun setJalrazoParams(biz: Biz, scene: Scene, event: Int) = apply {
            jalrazoBiz = biz
            jalrazoScene = scene
            jalrazoEvent = event
        }

        fun start(context: Context) {
            // A context that is not an activity cannot start an activity without
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            context.startActivity(intent(context).apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }

        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(intent(activity), requestCode)
        }

        private fun intent(context: Context): Intent {
            // incrementAndGet starts ids at 1, so the activity's -1 default never matches. Each
            // start call registers a new id, even for the same builder.
            val id = nextId.incrementAndGet()
            // The entry stays in the map until the activity takes it.
            pending[id] = this
            return Intent(context, PhotoPreviewActivity::class.java).putExtra(EXTRA_PREVIEW_ID, id)
        }

        companion object {
            @JvmStatic
            fun create(photos: ArrayList<PhotoItem>, position: Int, sourceView: View?): Builder =
                Builder(photos, position, sourceView)
        }
    }

    companion object {
        internal const val EXTRA_PREVIEW_ID = "photo_preview_id"
        /**
         * These are shared across threads, hence the atomic counter and the concurrent map.
         */
        private val nextId = AtomicInteger()
        private val pending = ConcurrentHashMap<Int, Builder>()

        /**
         * Delegates to Builder.create; both make a builder with every option off.
         */
        @JvmStatic
        fun create(photos: ArrayList<PhotoItem>, position: Int, sourceView: View?): Builder =
            Builder.create(photos, position, sourceView)

        /** The preview that the intent with [id] opens; it is handed over once. */
        internal fun take(id: Int): Builder? = pending.remove(id)
    }
}
