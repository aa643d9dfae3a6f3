/*
 * Collects the options, the preselected options, the single or multi-select mode, whether to stay
 * open after a choice, and a selection callback for OptionDialogController. All values default to
 * empty or false, and the dialog sits at the bottom of the screen.
 */
package tasklist.share

import android.content.Context
import android.view.Gravity
import com.bytedance.lark.pb.todo.v1.SelectFieldOption
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder

class OptionDialogBuilder(c: Context) : UDBaseDialogBuilder<OptionDialogBuilder>(c) {
    var options: List<SelectFieldOption> = emptyList()
        private set
    var selectedOptions: List<SelectFieldOption> = emptyList()
        private set
    var multiSelect: Boolean = false
        private set

    /**
     * 选项点击之后不关闭弹窗
     */
    var keepOpenOnSelect = false
        private set


    var listener: OptionSelectListener? = null
        private set

    init {
        gravity(Gravity.BOTTOM)
    }

    fun setSelectedOptions(options: List<SelectFieldOption>): OptionDialogBuilder = this.also { selectedOptions = options }
    fun setListener(l: OptionSelectListener): OptionDialogBuilder = this.also { listener = l }
    fun setMultiSelect(select: Boolean): OptionDialogBuilder = this.also { multiSelect = select }
    fun setOptions(options: List<SelectFieldOption>): OptionDialogBuilder = this.also { this.options = options }
    fun setKeepOpenOnSelect(keepOpen: Boolean): OptionDialogBuilder = this.also { keepOpenOnSelect = keepOpen }


    /**
     * Takes no arguments. The chosen items are read from the controller's public selectedOptions
     * list, which it hands to the option adapter.
     */
    fun interface OptionSelectListener {
        fun onSelected()
    }
}
