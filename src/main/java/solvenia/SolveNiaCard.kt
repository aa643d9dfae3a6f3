/*
 * Drives a research progress card. bind stores the view-model data and host, createCardState turns
 * them into view input, and one lazily created listener handles click, long press and bind
 * completion. bind must run first, because every callback reads vmData and host. Until then those
 * are null, so clicks return early and no show event is logged. A click opens the research page
 * through the router and then logs an unfold event. Bind completion logs a show event once per
 * message id, tracked in the host's shown set.
 */
package solvenia

import android.content.Context
import chat.cardreport.CardReporter
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ResearchProcessBlock
import chat.solvenia.SolveNiaCardListener
import chat.solvenia.SolveNiaProgressCardViewInput
import jalvilin.SolveNiaRouter

class SolveNiaCard {
    private var vmData: SolveNiaProgressCardVmData? = null
    private var host: ResearchHost? = null

    fun bind(vm: SolveNiaProgressCardVmData, cardHost: ResearchHost?) {
        vmData = vm
        host = cardHost
    }

    /**
     * With no bound data, the card shows as unfinished with no block.
     */
    fun createCardState(): SolveNiaProgressCardViewInput {
        val data = vmData
        return SolveNiaProgressCardViewInput(
            finished = data?.isFinished ?: false,
            researchProcessBlock = data?.researchProcessBlock
        )
    }

    /**
     * Created on first use, so every getCardActions call returns the same listener.
     */
    private val actions: CardActionListener by lazy { CardActionListener() }

    fun getCardActions(): SolveNiaCardListener = actions

    private fun reportCardShow(message: Message?, block: ResearchProcessBlock) {
        val shown = host?.shownCardIds
        // The key carries the message id, so each message reports once per host set; a null
        // message yields a key ending in "null", shared by all such messages.
        runOnce(shown, "deep_research_progress_card_show_${message?.messageId}") {
            val currentHost = host
            val chatParam = currentHost?.chatParam
            // researchId becomes an empty string when the message ext has no deep research id.
            CardReporter.reportCardShowEvent(
                appName = null,
                cardEvent = null,
                elementSubId = message?.messageId,
                chatId = message?.conversationId,
                replyId = message?.replyId,
                enterFrom = chatParam?.currentPage,
                enterSource = chatParam?.previousPage,
                enterMethod = null,
                queryId = null,
                cardId = null,
                cardStatus = "dr_process_card",
                destId = message?.senderId,
                researchId = message?.ext?.get(EXT_KEY_DEEP_RESEARCH_ID).orEmpty(),
                researchTitle = block.title,
                tabSource = "unfold"
            )
        }
    }

    private fun reportCardUnfold(message: Message?, block: ResearchProcessBlock) {
        val currentHost = host
        val chatParam = currentHost?.chatParam
        // The deep research id goes in pageName here, whereas the show event passes it as
        // researchId.
        CardReporter.reportCardUnfoldEvent(
            appName = null,
            elementSubId = message?.messageId,
            chatId = message?.conversationId,
            replyId = message?.replyId,
            enterFrom = chatParam?.currentPage,
            enterSource = chatParam?.previousPage,
            enterMethod = null,
            queryId = null,
            cardId = null,
            cardStatus = "dr_process_card",
            destId = message?.senderId,
            isImmediately = "unfold",
            pageName = message?.ext?.get(EXT_KEY_DEEP_RESEARCH_ID).orEmpty(),
            researchTitle = block.title
        )
    }


    inner class CardActionListener : SolveNiaCardListener {
        override fun onCardClick(context: Context) {
            val block = vmData?.researchProcessBlock ?: return
            // A block with a null or empty resource id is not clickable, so nothing opens and no
            // unfold event is logged.
            if (block.resourceId.isNullOrEmpty()) {
                return
            }
            val botModel = host?.botModel
            val chatId = host?.chatId
            val message = vmData?.message
            // The third argument is true only when the resource id lacks "report"; for example,
            // "abc_report" gives false and "abc" gives true.
            SolveNiaRouter.openSolveNia(context, block.resourceId.orEmpty(), block.resourceId?.contains("report") == false, message, message?.conversationId, botModel, chatId?.toString(), block.title, "dr_process_card")
            reportCardUnfold(message, block)
        }

        override fun onCardLongPress() {
            // Long press does nothing on the card itself and only tells the host.
            host?.notifyCardClicked()
        }

        override fun onBindComplete() {
            val message = vmData?.message
            val block = vmData?.researchProcessBlock
            // With no block, there is no title to report, so the show event is skipped.
            block?.let { reportCardShow(message, it) }
        }
    }

    // Runs the block only when the key is not yet in the set, then records the key.
    private fun runOnce(set: MutableSet<Any>?, key: Any, block: () -> Unit) {
        // A null set cannot remember keys, so the block runs on every call.
        if (set == null || !set.contains(key)) {
            block()
            // The key is added only after the block finishes, so a throwing block leaves it
            // unrecorded and it runs again next time.
            set?.add(key)
        }
    }

    companion object {
        private const val EXT_KEY_DEEP_RESEARCH_ID = "deep_research_id"
    }
}
