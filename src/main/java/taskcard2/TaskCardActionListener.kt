/*
 * Callbacks a task card reports its finishing, button actions and taps to, plus an enabled query.
 */
package taskcard2

import android.content.Context
import com.valreria.evdanix.chat.standarduikit.taskcard.view.TaskCardBtnAction

interface TaskCardActionListener {
    fun onFinished()
    fun onButtonAction(context: Context, action: TaskCardBtnAction)
    fun onCardClick(context: Context)
    fun isEnabled(): Boolean
}
