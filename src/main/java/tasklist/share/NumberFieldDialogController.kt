/*
 * Shows a bottom dialog with one number input. apply copies the builder's text and field data,
 * then createView fills the input, focuses it and makes the Done key dismiss the dialog. After
 * that, formatValue turns whatever was typed into a display string using the field's number
 * settings. When the dialog closes, onDismiss hides the keyboard.
 */
package tasklist.share

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.bytedance.lark.pb.todo.v1.NumberFieldSettings
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.norriren.framework.utils.KeyboardUtils
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.TodoCustomFieldData
import view.ApiProxy
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class NumberFieldDialogController(private val context: Context) : UDDialogController(context) {
    private var inputText: String? = null
    private var customField: TodoCustomFieldData? = null
    private var inputView: EditText? = null

    /**
     * Fails with IllegalArgumentException for any other builder type. This must run before
     * createView, because setupEditor reads the inputText copied here.
     */
    override fun <T : UDBaseDialogBuilder<out T>> apply(builder: UDBaseDialogBuilder<out T>, dialog: UDDialog) {
        require(builder is NumberFieldDialogBuilder)  {
            "builder should be CustomFieldNumberDialogBuilder, but actually ${builder::class.java.simpleName}"
        }
        super.apply(builder, dialog)
        val fieldBuilder = builder as NumberFieldDialogBuilder
        this.inputText = fieldBuilder.inputText
        this.customField = fieldBuilder.customField
    }

    /**
     * The root layout must contain edittext_number_input; if it does not, inputView stays null and
     * setupEditor does nothing.
     */
    override fun createView(): View? {
        val rootView = super.createView()
        inputView = rootView?.findViewById(R.id.edittext_number_input)
        setupEditor()
        return rootView
    }

    private fun setupEditor() {
        val editor = inputView ?: return
        editor.setText(inputText)
        // Posted so that the focus and keyboard request runs after the view is attached, not while
        // it is still being inflated.
        editor.post(EditTextFocusRunnable(editor))
        editor.imeOptions = EditorInfo.IME_ACTION_DONE
        // Returns true for every action, so the editor consumes them all, but only Done closes the
        // dialog.
        editor.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mDialog?.let { ApiProxy.dismissDialog(it) }
            }
            true
        }
    }

    /**
     * 格式化输入
     */
    fun formatValue(): String {
        var updateValue = ""
        // If inputView is null this yields the string "null". BigDecimal then rejects it, so the
        // result is still "".
        val text = inputView?.text.toString()
        if (text.isNotEmpty()) {
            // Unparsable text such as "-" or "1e" throws, the exception is swallowed, and an empty
            // string is returned.
            try {
                val bigDecimal = BigDecimal(text)
                val valueFormat = customField?.taskField?.settings?.number_field_settings?.format
                val decimalCount = customField?.taskField?.settings?.number_field_settings?.decimal_count ?: 0
                // Uses the default locale's symbols and rounds half up. For example, 12.345 with
                // decimal_count 2 becomes "12.35", and with no settings (count 0) it becomes "12".
                // Grouping size 0 keeps long numbers without group separators.
                val formatter = DecimalFormat().apply {
                    maximumFractionDigits = decimalCount
                    this.roundingMode = RoundingMode.HALF_UP
                    groupingSize = 0
                }
                // Percentages get two extra fraction digits because the value is divided by 100.
                // For example, 12.345 with decimal_count 1 becomes 0.12345, formatted with 3
                // digits as "0.123".
                if (valueFormat == NumberFieldSettings.Format.PERCENTAGE) {
                    formatter.maximumFractionDigits = formatter.maximumFractionDigits + 2
                    // Dividing by 100 always gives a terminating decimal, so this exact divide
                    // cannot throw.
                    val divide = bigDecimal.divide(BigDecimal(100))
                    updateValue = formatter.format(divide)
                } else {
                    updateValue = formatter.format(bigDecimal)
                }
            } catch (e: Exception) {
            }
        }
        return updateValue
    }


    override fun getDefaultRootRes(): Int = R.layout.detail_custom_field_number_dialog_root
    override fun onDismiss() {
        // Hides the keyboard through the input view when it exists, otherwise through the context
        // alone.
        inputView?.let { KeyboardUtils.hideKeyboard(context, it) } ?:  KeyboardUtils.hideKeyboard(context)
        super.onDismiss()
    }

}
