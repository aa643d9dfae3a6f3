/*
 * Collects the starting rich content and custom-field data for RichTextDialogController, which
 * copies both in apply. Dialogs built with it sit at the bottom of the screen.
 */
package tasklist.share

import android.content.Context
import android.view.Gravity
import com.bytedance.lark.pb.basic.v1.RichContent
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.TodoCustomFieldData

class RichTextDialogBuilder(context: Context) : UDBaseDialogBuilder<RichTextDialogBuilder>(context) {
    var content: RichContent? = null
        private set

    var customField: TodoCustomFieldData? = null
        private set

    init {
        gravity(Gravity.BOTTOM)
    }

    fun setCustomField(field: TodoCustomFieldData): RichTextDialogBuilder = this.also { customField = field }

    fun setContent(content: RichContent?): RichTextDialogBuilder = this.also { this.content = content }


}
