package feed.view

import android.content.Context
import android.view.View
import research.card.ResearchCardHost
import research.card.SolveNiaCardPresenter
import research.card.SolveNiaCardVMData
import rentalin.SolveNiaCardView

/**
 * A deep research's report card in a chat: the card view, driven by its presenter (which reports
 * the card's show once and opens the report on a click).
 */
class FeedPanelView(context: Context) {
    private val presenter = SolveNiaCardPresenter()
    private val cardView = SolveNiaCardView(context)

    fun getView(): View = cardView

    fun bind(data: SolveNiaCardVMData, host: ResearchCardHost?) {
        presenter.bind(data, host)
        cardView.bind(presenter.toCardState(), presenter.getCallback())
    }
}
