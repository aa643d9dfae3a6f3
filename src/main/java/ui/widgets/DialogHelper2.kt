/*
 * Builds a CommonDialog with a title, a message and one button whose click is forwarded to an
 * optional listener; a key listener is attached only when one is given.
 */
package ui.widgets

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.todo.R
import com.ss.android.lark.ui.CommonDialog

object DialogHelper2 {
    /**
     * 创建普通dialog
     */
    fun createDialog(
        context: Context, title: String, message: String, clickMsg: String,
        listener: DialogInterface.OnClickListener?, keyListener: DialogInterface.OnKeyListener?
    ): CommonDialog {
        val dialog = CommonDialog(context)
        dialog.setTitle(title)
        dialog.setMessage(message)
        // With no title, the message stands as the heading, so it is drawn bold at size 17 in the
        // lkui_N900 colour.
        if (TextUtils.isEmpty(title)) {
            dialog.setMessageTypeface(Typeface.BOLD)
            dialog.setMessageTextSize(17)
            dialog.setMessageTextColor(UIUtils.getColor(
                context, R.color.lkui_N900
            ))
        }
        dialog.setSingleButton(clickMsg, View.OnClickListener {
            // The listener gets the dialog and 0 as the button index; a null listener makes the
            // click do nothing here.
            listener?.onClick(dialog, 0)
        }, true)
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }
}
