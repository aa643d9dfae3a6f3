/*
 * Receives the presenter's forwarded card clicks, button actions and close events; shouldIntercept
 * decides whether the presenter's listener reports enabled.
 */
package taskcard3

import android.content.Context
import com.valreria.evdanix.chat.standarduikit.taskcard.view.TaskCardBtnAction

interface TaskCardCallback {
    fun onCardClick(context: Context, data: TaskCardViewData)
    fun onButtonClick(context: Context, data: TaskCardViewData, action: TaskCardBtnAction)
    fun onClose()
    fun shouldIntercept(data: TaskCardViewData): Boolean
}
