/*
 * Holds bind data decoded from a JSON template, plus text set from outside. Its enabled state
 * depends on both. getInstructionName re-encodes the stored data unchanged, and
 * restoreComponentState replaces that data with a saved payload. The text only affects isEnabled.
 */
package prinonix

import android.content.Context
import com.valreria.evdanix.actionbar.model.ActionBarBindData5
import com.valreria.evdanix.instruction.base.AbsInstructionWidget
import com.valreria.evdanix.instruction.base.PrinoNix
import com.valreria.evdanix.view.actionbar.edit.component.InputBoxWidgetView
import json.JsonProvider
import kotlinx.serialization.builtins.nullable
import actionbar.support.InstructionResult

class InputBoxWidget() : PrinoNix() {

    private var inputBox: ActionBarBindData5? = null

    private var text: String? = null

    fun setText(text: String?) {
        this.text = text
    }

    override fun getTargetId(): Int {
        return 3
    }

    override fun createWidgetView(context: Context): AbsInstructionWidget {
        return InputBoxWidgetView(context)
    }

    fun getInputBox() = inputBox

    override fun isEnabled(): Boolean {
        // Returns false when no data is stored, when the enabled flag is null or false, or when
        // the text is null or empty.
        return inputBox?.enabled == true && (text?.isNotEmpty() == true)
    }

    override fun buildInstruction(instruction: String?): InstructionResult {
        if (instruction.isNullOrEmpty()) {
            return InstructionResult(
                false,
                "input box is empty template"
            )
        }
        val result = runCatching {
            // A nullable serializer lets the JSON literal null decode successfully, which clears
            // inputBox while still reporting success.
            JsonProvider.getJson().decodeFromString(ActionBarBindData5.serializer().nullable, instruction)
        }
        val e = result.exceptionOrNull()
        if (e == null) {
            inputBox = result.getOrNull()
            return InstructionResult(
                true,
                ""
            )
        } else {
            return InstructionResult(
                false,
                e.message
            )
        }
    }

    override fun getInstructionName(): String? {
        // This returns null before any successful build.
        if (inputBox == null) {
            return null
        }
        return runCatching {
            JsonProvider.getJson().encodeToString(ActionBarBindData5.serializer().nullable, inputBox)
        }.getOrNull()
    }

    override fun restoreComponentState(blockingPara: String, reTransferEnable: Boolean) {
        val inputBox = runCatching {
            // A parse failure keeps the current data, and a successful parse replaces it entirely.
            JsonProvider.getJson().decodeFromString(ActionBarBindData5.serializer(), blockingPara)
        }.getOrNull() ?: return
        this.inputBox = inputBox
    }
}
