/*
 * Edits a numeric cell through a text field paired with an on-screen number keypad. Focusing the
 * field opens the keypad in the keyboard container, and text changes are pushed to it; dismissing
 * closes the keypad without confirming. setData fills the field with the formatted current value.
 * onConfirmed parses the text back into a Double and sends it through the action handler, or shows
 * a failure toast when parsing fails.
 */
package renvilix.numbereditor

import android.text.Editable
import android.text.TextUtils
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.number.NumberEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.bytedance.ee.bear.facade.common.widget.Toast
import app.keyboard4.NumberEditPanel
import app.keyboard4.NumberFormatter
import renvilix.celleditor.panel.RenvilixCellEditorPanel
import keyboard.util.KeyboardUtils2
import log3.BearLogger

class NumberEditorPanel(private val editorModel: RenvilixEditorContext, private val editorCallback :EditorActionHandler)
    : RenvilixCellEditorPanel<NumberEditorModel>(editorModel, editorCallback) {

    /**
     * Set by setData; onConfirmed reads its field UI type for the event report and passes null if
     * setData never ran.
     */
    private var model: NumberEditorModel? = null
    private val numberInput = NumberEditPanel(context)

    init {
        KeyboardUtils2.delegateFocusChange(binding.editText)
        numberInput.setDismissListener(object : NumberEditPanel.DismissListener{
            override fun onDismissed(confirm: Boolean) {
                onDismiss()
            }
        })
        numberInput.setValueListener(object : NumberEditPanel.ValueListener{
            override fun onValueChanged(value: Int) {
                editorModel.analytics.reportKeyboardValue(value)
            }
        })
    }

    override fun onTextChanged(text: Editable?) {
        super.onTextChanged(text)
        text ?: return
        // Rebinds the keypad only when it holds a different Editable, so repeated changes to the
        // same buffer skip the setEditable call.
        if (numberInput.isShowing && numberInput.getEditable() != text) {
            numberInput.setEditable(text)
        }
    }

    override fun onDismiss() {
        if (numberInput.isShowing) {
            numberInput.dismiss(false)
        }
    }

    override fun onEditorFocused() {
        if (!numberInput.isShowing) {
            numberInput.show(binding.keyboardContainer, binding.editText.text)
        }
    }

    override fun onConfirmed() {
        try {
            val inputText = binding.editText.text.toString()
            var value: Double? = null
            if (!TextUtils.isEmpty(inputText) && !TextUtils.equals("-", inputText)) {
                value = inputText.toDouble()
            }
            editorModel.reportEvent(model?.fieldUIType, null, null)
            editorCallback.sendEditResult(value)
        } catch (exception: NumberFormatException) {
            BearLogger.errorTaggedWithThrowable(TAG, "onEditCell error", exception)
            // The toast is chosen by the exception's message text; any other parse failure, such
            // as letters, gets the numbers-only message.
            if (TextUtils.equals(exception.message, "multiple points")) {
                Toast.showFailureText(
                    context,
                    com.bytedance.ee.bear.bitable.R.string.Doc_Block_NotSupportMultiplePoints
                )
            } else {
                Toast.showFailureText(
                    context,
                    com.bytedance.ee.bear.bitable.R.string.Doc_Block_OnlySupportNumber
                )
            }
        }
    }

    override fun setData(model: NumberEditorModel, field: String) {
        this.model = model
        // A null value and a formatting failure both leave the field empty instead of aborting
        // setData.
        val value = try {
            model.value?.let { NumberFormatter.formatNumber(it) } ?: ""
        } catch (exception: Exception) {
            BearLogger.errorTaggedWithThrowable(TAG,"setData error", exception)
            ""
        }
        binding.editText.setText(Editable.Factory.getInstance().newEditable(value))
        // Places the cursor after the last character.
        binding.editText.setSelection(value.length)
        binding.titleBar.setTitle(model.fieldName)
    }

    override fun show() {
        showEditor(false, 200)
    }

    companion object {
        private const val TAG = "NumberEditorPanel"
    }
}
