/*
 * Drives one research report card in a chat: bind stores the card data and host, toCardState turns
 * that data into the view input with defaults, and one lazily created listener reacts to view
 * events. Rendering reports a show event once per message id when the host supplies a key set. A
 * click opens the report page and then reports an unfold event, and a long click calls the host's
 * onCardShown. Until bind runs, these events do nothing.
 */
package research.card

import android.content.Context
import chat.cardreport.CardReporter
import com.valreria.im.bean.message.Message
import jalvilin.SolveNiaRouter
import rentalin.SolveNiaCardListener
import rentalin.SolveNiaCardViewInput

class SolveNiaCardPresenter {

    /**
     * Holds the presenter rather than copies of its state, so each event reads whatever data and
     * host were bound most recently.
     */
    private class SolveNiaCardCallback(
        private val presenter: SolveNiaCardPresenter,
    ) : SolveNiaCardListener {

        override fun onContentRendered() {
            presenter.reportCardShow()
        }

        override fun onCardClicked(context: Context) {
            // A click does nothing unless bound data has both a message and a research block whose
            // resource id is non-null and non-empty.
            val block = presenter.cardData?.researchBlock ?: return
            val message = presenter.cardData?.message ?: return
            val resourceId = block.resourceId ?: return
            if (resourceId.isEmpty()) return
            // The conversation id comes from the message, while the chat page is the host's
            // conversation id as text, or null without a host.
            SolveNiaRouter.openSolveNia(
                context = context,
                resourceId = resourceId,
                isMock = false,
                message = message,
                conversationId = message.conversationId,
                bot = presenter.host?.botModel,
                chatPage = presenter.host?.conversationId?.toString(),
                enterFrom = null,
                clickMethod = "dr_report_card"
            )
            // Sent only after the open call, so a click that returned early reports nothing.
            presenter.sendUnfoldClickEvent(message)
        }

        override fun onCardLongClicked(context: Context) {
            presenter.host?.onCardShown()
        }
    }

    /**
     * Lazy, so a single listener is created on first request and returned by every later
     * getCallback call.
     */
    private val callbackLazy = lazy { SolveNiaCardCallback(this) }
    private val cardCallback: SolveNiaCardListener get() = callbackLazy.value

    /**
     * Both stay null until bind, and every handler checks them before acting.
     */
    private var cardData: SolveNiaCardVMData? = null
    private var host: ResearchCardHost? = null

    fun getCallback(): SolveNiaCardListener {
        return cardCallback
    }

    /**
     * Calling it again rebinds the presenter, and the cached listener sees the new values at once.
     */
    fun bind(data: SolveNiaCardVMData, host: ResearchCardHost?) {
        this.cardData = data
        this.host = host
    }

    /**
     * Without bound data the view gets an empty Message, a null block, zero width and all flags
     * false.
     */
    fun toCardState(): SolveNiaCardViewInput {
        return SolveNiaCardViewInput(
            message = cardData?.message ?: Message(),
            isFirstBlockModel = cardData?.isFirstBlockModel ?: false,
            isLastBlockModel = cardData?.isLastBlockModel ?: false,
            researchBlock = cardData?.researchBlock,
            maxContentWidth = cardData?.maxContentWidth ?: 0,
            enableTableHeader = cardData?.enableTableHeader ?: false
        )
    }

    private fun reportCardShow() {
        val message = cardData?.message ?: return
        // With message id 42 the key is "deep_research_card_show_42", so repeated renders of the
        // same message report once per key set.
        val key = "deep_research_card_show_${message.messageId}"
        reportOnce(host?.shownCardKeys, key) {
            sendCardShowEvent(message)
        }
    }

    // Runs the block only if the key has not been recorded yet, then records it.
    private fun reportOnce(shownCardKeys: MutableSet<Any>?, key: Any, block: () -> Unit) {
        // A null set cannot remember anything, so the block then runs on every call. The key is
        // added only after the block returns, so a throwing block leaves it unrecorded.
        if (shownCardKeys == null || !shownCardKeys.contains(key)) {
            block.invoke()
            shownCardKeys?.add(key)
        }
    }

    private fun sendCardShowEvent(message: Message) {
        val chatParam = host?.chatParam
        CardReporter.reportCardShow(
            botId = null,
            sectionId = null,
            conversationId = message.conversationId,
            messageId = message.messageId,
            replyId = message.replyId,
            chatPage = chatParam?.currentPage,
            previousPage = chatParam?.previousPage,
            enterFrom = null,
            enterMethod = null,
            requestId = null,
            cardType = "dr_report_card",
            chatType = message.senderId,
            streamStatus = "unfold",
            solveNiaId = message.ext?.get("deep_research_id") ?: ""
        )
    }

    private fun sendUnfoldClickEvent(message: Message) {
        val chatParam = host?.chatParam
        CardReporter.reportUnfold(
            botId = null,
            messageId = message.messageId,
            conversationId = message.conversationId,
            replyId = message.replyId,
            chatPageId = chatParam?.currentPage,
            previousPage = chatParam?.previousPage,
            enterFrom = null,
            enterMethod = null,
            requestId = null,
            cardType = "dr_report_card",
            blockType = message.senderId,
            streamStatus = "unfold",
            solveNiaId = message.ext?.get("deep_research_id") ?: ""
        )
    }
}
