/*
 * Connects the task card view to a callback supplied by the caller. bind stores the data and the
 * callback. actionListener passes view events on to the callback together with that data.
 * toViewState builds the view's input from the stored data. Until bind runs, the listener does
 * nothing and isEnabled returns false.
 */
package taskcard3

import android.content.Context
import com.valreria.evdanix.chat.standarduikit.taskcard.view.TaskCardBtnAction
import taskcard2.TaskCardActionListener
import taskcard2.TaskCardViewInput

class TaskCardPresenter {

    private var data: TaskCardViewData? = null
    private var callback: TaskCardCallback? = null


    @Suppress("IncorrectSideEffectDeclaration")
    val actionListener = object : TaskCardActionListener {
        override fun onFinished() {
            callback?.onClose()
        }

        override fun onButtonAction(context: Context, action: TaskCardBtnAction) {
            // Without bound data the event is dropped, even when a callback is set.
            val cbData = data ?: return
            callback?.onButtonClick(context, cbData, action)
        }

        override fun onCardClick(context: Context) {
            val cbData = data ?: return
            callback?.onCardClick(context, cbData)
        }

        override fun isEnabled(): Boolean {
            val cbData = data ?: return false
            // A missing callback counts as not enabled.
            return callback?.shouldIntercept(cbData) ?: false
        }

    }

    fun bind(
        data: TaskCardViewData,
        callback: TaskCardCallback?
    ) {
        this.data = data
        this.callback = callback
    }

    fun toViewState(): TaskCardViewInput {
        // Before bind, this yields an unfinished card with no message, bot or block.
        val viewData = data ?: TaskCardViewData(isFinished = false)
        return TaskCardViewInput(
            isFinished = viewData.isFinished,
            botId = viewData.botId,
            message = viewData.message,
            taskCardBlock = viewData.taskCardBlock
        )
    }
}
