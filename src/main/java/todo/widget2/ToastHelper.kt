/*
 * Shows short toasts for the task widget through one private path: showInfo, showWarning and
 * showCompleteToast each pick a message and an icon and pass them to showToast.
 */
package todo.widget2

import android.content.Context
import android.os.Build
import android.widget.Toast
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.main.R
import com.ss.android.lark.main.widget.todo.data.CompleteType

object ToastHelper {
    private fun showToast(context: Context, message: String, iconRes: Int) {
        // On API 30 and above the platform Toast is used and the icon argument is dropped; older
        // releases get a UDToast that carries the icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            UDToast.build(context)
                .setIcon(iconRes)
                .setDuration(-1L)
                .setText(message)
                .create()
                .show()
        }
    }

    fun showInfo(context: Context, message: String) {
        showToast(context, message, R.drawable.ud_icon_more_close_outlined)
    }

    fun showWarning(context: Context, message: String) {
        showToast(context, message, R.drawable.ud_icon_warning_outlined)
    }

    fun showCompleteToast(context: Context, type: CompleteType) {
        // Only the two listed complete types get the plain completed message; every other type
        // gets the other string resource.
        val message = when (type) {
            CompleteType.COMPLETE_TODO,
            CompleteType.COMPLETE_SELF_SINGLE_ASSIGNEE -> {
                context.getString(R.string.Lark_TasksWidget_Completed_Toast)
            }

            else -> {
                context.getString(R.string.Lark_TaskWidget_IHaveCompletedOthersHaveNot_Toast)
            }
        }
        showToast(
            context = context,
            message = message,
            iconRes = R.drawable.ud_icon_yes_outlined
        )
    }
}
