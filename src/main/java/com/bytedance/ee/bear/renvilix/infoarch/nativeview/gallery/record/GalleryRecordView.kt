/*
 * Binds one gallery record into a RecordFieldsView. bind shows the record with up to MAX_FIELDS
 * fields, paints a rounded background from the config and wires taps to the view context. Taps
 * reach a container only after setContainer has given this view its GalleryViewContext.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.record

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RecordFieldsView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryRecordData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewContainer

/**
 * A record of a gallery view: its title and first fields, on the view's background colour; in card mode
 * framed as a card.
 */
class GalleryRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecordFieldsView(context, attrs) {
    var viewContext: GalleryViewContainer.GalleryViewContext? = null
        private set
    var record: GalleryRecordData? = null
        private set

    /**
     * Can be called before or after bind; the click listener reads viewContext at tap time.
     */
    fun setContainer(container: GalleryViewContainer.GalleryViewContext) {
        this.viewContext = container
    }

    fun bind(data: GalleryRecordData?, config: GalleryViewContainer.GalleryViewConfig) {
        record = data
        showRecord(data, emptyList(), MAX_FIELDS)
        // A null or unparsable colour string falls back to white; runCatching swallows the parse
        // failure from Color.parseColor.
        val color = config.background?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.WHITE
        background = GradientDrawable().apply {
            setColor(color)
            // Only card mode draws the 1dp grey border; the rounded fill and corner radius apply
            // in both modes.
            if (config.cardMode) setStroke(dp(1), Color.rgb(0xDE, 0xE0, 0xE3))
            cornerRadius = dp(8).toFloat()
        }
        setPadding(dp(12), dp(8), dp(12), dp(8))
        // A null record sends nothing, and so does a null viewContext.
        setOnClickListener { data?.let { viewContext?.onRecordClick(it) } }
    }

    companion object {
        /**
         * The field limit passed to showRecord on every bind.
         */
        const val MAX_FIELDS = 3
    }
}
