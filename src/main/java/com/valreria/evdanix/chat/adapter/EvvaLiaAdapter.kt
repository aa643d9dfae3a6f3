/*
 * Builds each row in code, a 40dp horizontal row with a 20dp icon and a padded title, and binds it
 * from a card that is either a TextCard or a VideoCard; other types show an empty title. The click
 * handler merges paramsCallback's map with the chat type, position and card kind into one JSON
 * event before calling onItemClick.
 */
package com.valreria.evdanix.chat.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valreria.im.bean.message.TextCard
import com.valreria.im.bean.message.VideoCard
import com.valreria.platform.service.EventReporter
import org.json.JSONObject

/**
 * The cards of the sources an answer cites (text pages and videos): each row shows the source's icon
 * (a plain placeholder when [isFakeIcon]) and, with [showText], its title, numbered with [showIndex].
 * A tap reports the click with the chat's params and tells [onItemClick] the position.
 */
class EvvaLiaAdapter(
    private val isFakeIcon: Boolean,
    private val cards: List<Any>,
    private val onItemClick: (Int) -> Unit,
    private val context: Context,
    private val isDarkMode: Boolean,
    private val chatType: String = "",
    private val showText: Boolean = true,
    private val showIndex: Boolean = false,
    private val paramsCallback: () -> Map<String, Any?> = { emptyMap() },
) : RecyclerView.Adapter<EvvaLiaAdapter.CardHolder>() {

    class CardHolder(view: LinearLayout, val icon: ImageView, val title: TextView) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        // Sizes are in dp times density; at density 3 the row is 120 px high and the icon 60 by
        // 60.
        val density = context.resources.displayMetrics.density
        val icon = ImageView(context)
        val title = TextView(context).apply {
            setTextColor(if (isDarkMode) Color.WHITE else Color.BLACK)
            setPadding((8 * density).toInt(), 0, 0, 0)
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (40 * density).toInt())
            addView(icon, LinearLayout.LayoutParams((20 * density).toInt(), (20 * density).toInt()))
            addView(title)
        }
        return CardHolder(row, icon, title)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = cards[position]
        val isVideo = card is VideoCard
        // A video card, a fake icon or a text card with no icon url gets a plain colour square,
        // one colour for videos and another for text.
        if (isFakeIcon || isVideo || (card as? TextCard)?.iconUrl.isNullOrEmpty()) {
            holder.icon.setImageDrawable(ColorDrawable(if (isVideo) VIDEO_ICON_COLOR else TEXT_ICON_COLOR))
        }
        val name = when (card) {
            is TextCard -> card.title
            is VideoCard -> card.title
            else -> null
        }.orEmpty()
        holder.title.visibility = if (showText) View.VISIBLE else View.GONE
        // With showIndex, position 0 titled Intro reads 1. Intro.
        holder.title.text = if (showIndex) "${position + 1}. $name" else name
        holder.itemView.setOnClickListener {
            val params = JSONObject()
            // The callback is called on each tap, so the params reflect the chat at click time;
            // the fixed keys are put after it and win on clashes.
            paramsCallback().forEach { (key, value) -> params.put(key, value) }
            // card_type is video only for VideoCard; everything else reports text.
            params.put("chat_type", chatType).put("position", position).put("card_type", if (isVideo) "video" else "text")
            EventReporter.reportEvent(CLICK_EVENT, params)
            onItemClick(position)
        }
    }

    /** The params of the chat and message a reference list belongs to, as its reports carry them. */
    object ReportParams {
        /**
         * Null ids stay in the map; when put into the click's JSONObject a null value removes that
         * key instead of storing it.
         */
        fun buildParams(conversationId: String?, messageId: String?, botId: String?): Map<String, Any?> =
            mapOf("conversation_id" to conversationId, "message_id" to messageId, "bot_id" to botId)
    }

    companion object {
        const val CLICK_EVENT = "reference_card_click"
        /**
         * Placeholder icon colours for text and video cards.
         */
        private const val TEXT_ICON_COLOR = 0xFF3370FF.toInt()
        private const val VIDEO_ICON_COLOR = 0xFFF54A45.toInt()
    }
}
