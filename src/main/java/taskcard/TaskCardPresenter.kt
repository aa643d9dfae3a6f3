/*
 * Builds a task card view and feeds it state from a model. bind passes the data and callback to
 * the model, then hands the model's view state and action listener to the view. Both the view and
 * the model are created lazily on first use, so getView before bind returns an unbound view.
 */
package taskcard

import android.content.Context
import android.view.View
import com.valreria.evdanix.chat.standarduikit.taskcard.view.TaskCardView
import taskcard3.TaskCardCallback
import taskcardmodel.TaskCardModel
import taskcard3.TaskCardViewData

class TaskCardPresenter(context: Context) {

    private val cardView: TaskCardView by lazy { createCardView(context) }

    private val model: TaskCardModel by lazy { createModel() }

    private fun createModel(): TaskCardModel {
        return TaskCardModel()
    }

    private fun createCardView(context: Context): TaskCardView {
        return TaskCardView(context)
    }

    fun bind(data: TaskCardViewData, callback: TaskCardCallback?) {
        model.bind(data, callback)
        val viewState = model.toViewState()
        val cardActionListener = model.actionListener
        cardView.bind(viewState, cardActionListener)
    }

    fun getView(): View {
        return cardView
    }

}
