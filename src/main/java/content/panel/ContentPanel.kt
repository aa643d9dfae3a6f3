package content.panel

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.valreria.mainbot.impl.R
import com.valreria.utils.setDebouncedClickAction
import solvenia.ResearchHost
import solvenia.SolveNiaCard
import solvenia.SolveNiaProgressCardVmData

/**
 * A deep research's progress card in a chat: the research's title and whether it has finished.
 * [SolveNiaCard] reports the card's show once, opens the research on a tap and hands a long press
 * to the chat.
 */
class ContentPanel(context: Context) : LinearLayout(context) {
    private val card = SolveNiaCard()
    val titleView = TextView(context)
    val statusView = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(0xFFF5F6F7.toInt())
        titleView.setTextColor(0xFF1F2329.toInt())
        titleView.textSize = 16f
        statusView.setTextColor(0xFF3370FF.toInt())
        statusView.textSize = 14f
        addView(titleView)
        addView(statusView)
    }

    fun bind(data: SolveNiaProgressCardVmData, host: ResearchHost?) {
        card.bind(data, host)
        val state = card.createCardState()
        val actions = card.getCardActions()
        titleView.text = state.researchProcessBlock?.title.orEmpty()
        statusView.setText(if (state.finished) R.string.solve_nia_progress_finished else R.string.solve_nia_progress_running)
        setDebouncedClickAction { actions.onCardClick(context) }
        setOnLongClickListener {
            actions.onCardLongPress()
            true
        }
        actions.onBindComplete()
    }
}
