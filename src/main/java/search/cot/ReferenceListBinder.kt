/*
 * Fills a lazily created ReferenceListZoomInView from an EvvaLiaZoomInViewInput, turning each
 * reference into its text card or else its video card for an adapter. bind stores the listener
 * before building the list. Clicks and full exposures are forwarded to that listener with the
 * ui.reference entry at the adapter position. The exposure subscription is kept in a field, so a
 * later bind removes the earlier one first.
 */
package search.cot

import android.content.Context
import app.base.text.ExposureListeners
import exposure.bindFullExposure
import exposure.unbindExposure
import com.valreria.evdanix.chat.adapter.EvvaLiaAdapter
import com.valreria.evdanix.chat.markdown.reference.ReferenceListZoomInView
import com.valreria.im.bean.message.TextCard
import com.valreria.platform.service.AccountService
import com.valreria.utils.StringUtils2
import listutils.addToArrayList

class ReferenceListBinder(private val context: Context) {
    val zoomInView by lazy { ReferenceListZoomInView(context) }
    private var listener: ZoomInViewListener? = null
    /**
     * Exposure binding from the last bind, kept so the next bind can remove it.
     */
    private var subscription: ExposureListeners? = null

    fun bind(ui: EvvaLiaZoomInViewInput, listener: ZoomInViewListener) {
        this.listener = listener
        bindReferences(ui)
    }

    private fun bindReferences(ui: EvvaLiaZoomInViewInput) {
        val refCardList = ArrayList<Any>()
        // A reference with neither a text card nor a video card adds nothing to the list.
        ui.reference?.forEach {
            val textCard = it.textCard
            if (textCard != null) {
                refCardList.addToArrayList(textCard)
            } else {
                val videoCard = it.videoCard
                if (videoCard != null) {
                    refCardList.addToArrayList(videoCard)
                }
            }
        }
        // Enterprise accounts get fake icons when the list is empty or every entry is a TextCard
        // without an icon URL; one video card turns this off.
        val isFakeIcon =
            AccountService.isEnterpriseAccount() && (refCardList.isEmpty() || refCardList.all { it is TextCard && StringUtils2.isNullOrEmpty((it as TextCard).iconUrl) })

        val adapter = EvvaLiaAdapter(
            isFakeIcon,
            refCardList,
            { position -> reportReferenceClick(ui, position) },
            context,
            false,
            chatType = ui.chatType.orEmpty(),
            showText = true,
            false,
            paramsCallback = { getReportParams(ui) }
        )
        zoomInView.setReferenceListRecyclerViewAdapter(adapter)
        val rv = zoomInView.getSearchReferenceList()
        // Removes the exposure binding left by an earlier bind before a new one is stored.
        rv.unbindExposure(subscription)

        subscription = rv.bindFullExposure(
            onItemDataKey = { getReferenceKey(ui, it) },
            isItemHasAction = { position, _ -> refCardList.isNotEmpty() },
            onFullExposure = { position, _ -> reportItemExposure(ui, position) }
        )
    }

    private fun reportReferenceClick(ui: EvvaLiaZoomInViewInput, position: Int) {
        val reference = ui.reference?.getOrNull(position)
        listener?.onReferenceSelected(position, reference)
    }

    private fun getReferenceKey(ui: EvvaLiaZoomInViewInput, position: Int): Any {
        val ref = ui.reference?.getOrNull(position)
        val id = ref?.textCard?.id ?: ref?.videoCard?.id
        // The key is the card id followed by the message id: id "a1" and message "m9" give "a1m9",
        // and a null part is written as "null".
        return "$id${ui.messageId}"
    }

    private fun reportItemExposure(ui: EvvaLiaZoomInViewInput, position: Int): Boolean {
        // Out-of-range positions pass a null reference instead of throwing.
        listener?.onToolConfirmed(position, ui.idx, ui.toolType, ui.reference?.getOrNull(position))
        // Always reports the exposure as handled.
        return true
    }

    private fun getReportParams(ui: EvvaLiaZoomInViewInput): Map<String, Any?> {
        return EvvaLiaAdapter.ReportParams.buildParams(conversationId = ui.conversationId, messageId = ui.messageId, botId = ui.botId )
    }
}
