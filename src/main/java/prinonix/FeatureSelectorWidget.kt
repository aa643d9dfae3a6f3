/*
 * Parses a JSON feature-selector template, marks default choices in its drop-down boxes, and later
 * serializes only the selected options as the instruction payload. The template is kept in the
 * feature field, and every other method reads or changes it. buildInstruction must succeed before
 * getInstructionName returns anything. restoreComponentState re-selects options only in drop-downs
 * and panels that already exist in that stored template.
 */
package prinonix

import android.content.Context
import com.valreria.evdanix.actionbar.model.ActionBarBindData
import com.valreria.evdanix.actionbar.model.ActionBarFeatureSelectorTemplate
import com.valreria.evdanix.actionbar.model.ActionBarInstructionFeatureOptionPanel
import com.valreria.evdanix.instruction.base.AbsInstructionWidget
import com.valreria.evdanix.instruction.base.PrinoNix
import com.valreria.evdanix.view.actionbar.edit.component.FeatureSelectorWidgetView
import com.valreria.utils.logger.FLogger
import json.JsonProvider
import kotlinx.serialization.builtins.nullable
import listutil.addSafely
import actionbar.support.InstructionResult

class FeatureSelectorWidget() : PrinoNix() {

    // Parsed template; options with selected == 1 are sent along with the instruction
    private var feature: ActionBarFeatureSelectorTemplate? = null

    fun getFeature() = feature

    override fun getTargetId(): Int {
        return 4
    }

    override fun getOrder(): Int {
        return 2
    }

    override fun createWidgetView(context: Context): AbsInstructionWidget {
        return FeatureSelectorWidgetView(context)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Fails on a null or empty string, on a decode error (its message becomes the error text), or
     * on a template without feature option panels. Only a template that passes every check
     * replaces feature.
     */
    override fun buildInstruction(instruction: String?): InstructionResult {
        if (instruction.isNullOrEmpty()) {
            return InstructionResult(
                false,
                "feature selector is empty template"
            )
        }
        val result = runCatching {
            JsonProvider.getJson().decodeFromString(ActionBarFeatureSelectorTemplate.serializer(), instruction)
        }
        val e = result.exceptionOrNull()
        if (e == null) {
            val temp = result.getOrNull()
            // A rejected template leaves any earlier feature in place.
            if(temp?.featureOptionPanelList.isNullOrEmpty()) {
                return InstructionResult(
                    false,
                    "feature option is empty"
                )
            }
            feature = temp
            // Default choice: a drop-down that is not disabled gets the option whose id equals
            // defaultId marked with selected = 1. Options that were already selected are not
            // cleared.
            temp?.dropDownBoxList?.forEach { dropDownBox ->
                if(dropDownBox.isDisabled != true) {
                    // A null index becomes -1, so the index fallback below is skipped. For
                    // example, if defaultId matches no option and index is 2, the third option is
                    // selected.
                    val position = dropDownBox.index ?: -1
                    val selectItem = dropDownBox.options?.firstOrNull { it.id == dropDownBox.defaultId }
                    selectItem?.selected = 1
                    FLogger.i("FeatureSelectorWidgetV2", "selectedItemByDefaultId=${dropDownBox.defaultId}")
                    // no option matches the default id: select the option at the configured index
                    if(selectItem == null && position >= 0) {
                        dropDownBox.options?.getOrNull(position)?.selected = 1
                    }
                }
            }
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

    /**
     * Returns null if no template is stored, if no option is selected anywhere, or if encoding
     * fails.
     */
    override fun getInstructionName(): String? {
        val f = feature ?: return null

        val dropDownBoxList = mutableListOf<ActionBarBindData>()
        f.dropDownBoxList?.forEach { dropDownBoxData ->
            val selectedOptions = dropDownBoxData.options?.filter { it.selected == 1 }
            if (selectedOptions.isNullOrEmpty()) {
                return@forEach
            }
            // The copy trims options to the selected ones, so the stored template keeps its full
            // option lists for later calls. For example, options flagged 0,1,0 become a one-item
            // list, and a drop-down with no selection is left out.
            val copy = dropDownBoxData.copy(options = selectedOptions)
            dropDownBoxList.addSafely(copy)
        }

        val featureOptionPanelList = mutableListOf<ActionBarInstructionFeatureOptionPanel>()
        f.featureOptionPanelList?.forEach { f ->
            val selected = f.optionList?.filter { it.selected == 1 }
            if (selected.isNullOrEmpty()) {
                return@forEach
            }
            val copy = f.copy(optionList = selected)
            featureOptionPanelList.addSafely(copy)
        }
        if(dropDownBoxList.isEmpty() && featureOptionPanelList.isEmpty()) {
            return null
        }
        // The copy keeps all other template fields and replaces only the two lists with their
        // trimmed versions.
        val temp = f.copy(featureOptionPanelList = featureOptionPanelList, dropDownBoxList = dropDownBoxList)
        return runCatching {
            JsonProvider.getJson().encodeToString(ActionBarFeatureSelectorTemplate.serializer().nullable, temp)
        }.getOrNull()
    }

    /**
     * Parses a saved payload like the one getInstructionName produces. Drop-downs are matched by
     * key and panels by id. If parsing fails or nothing matches, it returns without changes.
     */
    override fun restoreComponentState(blockingPara: String, reTransferEnable: Boolean) {
        val inputBox = runCatching {
            JsonProvider.getJson().decodeFromString(ActionBarFeatureSelectorTemplate.serializer(), blockingPara)
        }.getOrNull() ?: return
        inputBox.dropDownBoxList?.forEach { destSelectors ->
            val origin = this.feature?.dropDownBoxList?.find { feature -> feature.key == destSelectors.key }
            if (origin == null) {
                return@forEach
            }
            // The saved entry's first option becomes the only selected option in the matching
            // stored entry. For example, a saved id of 5 sets option 5 to 1 and all others to 0.
            // An entry whose first option or id is missing is skipped.
            destSelectors.options?.firstOrNull()?.id?.let { id ->
                origin.options?.forEach { option ->
                    option.selected = if (option.id == id) 1 else 0
                }
            }
        }
        inputBox.featureOptionPanelList?.forEach { destSelectors ->
            val origin = this.feature?.featureOptionPanelList?.find { feature -> feature.id == destSelectors.id }
            if (origin == null) {
                return@forEach
            }
            destSelectors.optionList?.firstOrNull()?.id?.let { id ->
                origin.optionList?.forEach { option ->
                    option.selected = if (option.id == id) 1 else 0
                }
            }
        }
    }
}
