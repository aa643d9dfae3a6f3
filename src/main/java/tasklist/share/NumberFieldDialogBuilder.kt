/*
 * Collects a number field's starting text and its custom-field data for
 * NumberFieldDialogController, which copies both in apply. Dialogs built with it sit at the bottom
 * of the screen.
 */
package tasklist.share

import android.content.Context
import android.view.Gravity
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.TodoCustomFieldData

class NumberFieldDialogBuilder(c: Context) : UDBaseDialogBuilder<NumberFieldDialogBuilder>(c) {
    var inputText: String? = null
        private set

    var customField: TodoCustomFieldData? = null
        private set

    init {
        gravity(Gravity.BOTTOM)
    }

    fun setCustomField(field: TodoCustomFieldData): NumberFieldDialogBuilder = this.also { customField = field }

    fun setInputText(text: String?) = this.also { inputText = text }

}
