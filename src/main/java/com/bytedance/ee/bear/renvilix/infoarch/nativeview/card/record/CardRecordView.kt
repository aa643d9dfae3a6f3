/*
 * Draws one card's record and routes its tap: attachContainer gives it the host, bindRecord shows
 * fields by the view meta and wires the click to the host, and setLayout sets its margins from
 * where it sits in the list.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.record

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.CardRecordData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.CardViewContainer
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RecordFieldsView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.ViewMeta

/**
 * A record of a card view, as a white card. In a grouped list a card right under its header has no top gap
 * and the last of its section a wider bottom gap.
 */
class CardRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecordFieldsView(context, attrs) {
    var host: CardViewContainer.CardViewHost? = null
        private set
    var record: CardRecordData? = null
        private set

    init {
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            setStroke(dp(1), Color.rgb(0xDE, 0xE0, 0xE3))
            cornerRadius = dp(8).toFloat()
        }
        setPadding(dp(12), dp(12), dp(12), dp(12))
    }

    fun attachContainer(container: CardViewContainer.CardViewHost) {
        this.host = container
    }

    /**
     * The click reads host at tap time; with no host or a null record a tap does nothing.
     */
    fun bindRecord(data: CardRecordData?, meta: ViewMeta) {
        record = data
        showRecord(data, meta.visibleFields, meta.maxFields)
        setOnClickListener { data?.let { host?.onRecordClick(it) } }
    }

    /**
     * Does nothing until the view has margin layout params. Example: grouped, right after a header
     * and last in its section gives top 0 and bottom 16dp; ungrouped always gets an 8dp top gap.
     */
    fun setLayout(grouped: Boolean, afterGroupHeader: Boolean, lastInSection: Boolean) {
        val params = (layoutParams as? ViewGroup.MarginLayoutParams) ?: return
        params.setMargins(dp(12), if (grouped && afterGroupHeader) 0 else dp(8), dp(12), if (lastInSection) dp(16) else 0)
        layoutParams = params
    }
}
