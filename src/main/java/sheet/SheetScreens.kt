/*
 * Opens sheet panels and keyboards with sample data. Each entry point fills a view model scoped to
 * the activity and then shows the fragment that reads it. The panel entries share one helper and
 * differ in view model class, key and fragment, while the keyboard entries fill a cell state
 * through cell.
 */
package sheet

import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ee.bear.sheet.inputbar.FormulaInputBar
import com.bytedance.ee.bear.sheet.inputbar.InputBarViewModel
import com.bytedance.ee.bear.sheet.inputbar.SheetInputBarState
import com.bytedance.ee.bear.sheet.inputbar.at.segment.TextSegment
import com.bytedance.ee.bear.sheet.inputbar.editor.SheetInputData
import com.bytedance.ee.bear.sheet.panel.SheetItem
import com.bytedance.ee.bear.sheet.panel.SheetPanelViewModel
import com.bytedance.ee.bear.sheet.panel.oppanel.OpPanelViewModel
import com.bytedance.ee.bear.sheet.panel.oppanel.OperationPanelHost
import com.ss.android.lark.LauncherActivity
import sheet.freeze.FreezeOpSheetFragment
import sheet.freeze.FreezeSheetFragment
import sheet.keyboard.DateKeyboardFragment
import sheet.keyboard.NumKeyboardFragment
import sheet.keyboard.NumKeyboardFragmentLegacy
import sheet.keyboard.SheetDateKeyboardFragment
import sheet.sort.SortSheetFragment
import sheet.sort.SortSheetPanelFragment

/**
 * The sheet editor's panels and keyboards as the launcher opens them: the data the sheet's page
 * would hand in (a panel's rows, the edited cell) goes into the activity's view models first.
 */
object SheetScreens {
    /**
     * These are functions rather than values, so each call builds a fresh list.
     */
    private fun sortItems() = listOf(
        SheetItem("sortAsc", "Sort A → Z", "asc"),
        SheetItem("sortDesc", "Sort Z → A", "desc"),
        SheetItem("customSort", "Custom sort", null, false),
    )

    private fun freezeItems() = listOf(
        SheetItem("freezeRow", "Freeze up to row 1", "1"),
        SheetItem("freezeColumn", "Freeze up to column A", "A"),
        SheetItem("unfreeze", "Unfreeze", null),
    )

    private fun panel(activity: LauncherActivity, cls: Class<out SheetPanelViewModel>, key: String, title: String, items: List<SheetItem>, fragment: Fragment) {
        // ViewModelProvider on the activity returns the same instance for a class, creating it on
        // first use, so a fragment that asks the activity for that class finds these items.
        ViewModelProvider(activity)[cls].setItems(key, title, items)
        // The fragment is shown after the items are set, so they are there when it first reads the
        // model.
        activity.showFragment(fragment)
    }

    /**
     * sort and sortPanel share the key and items but use different view model classes and
     * fragments; freeze and freezeOp pair the two classes the other way round.
     */
    fun sort(activity: LauncherActivity) =
        panel(activity, OpPanelViewModel::class.java, "sort", "Sort", sortItems(), SortSheetFragment())

    fun sortPanel(activity: LauncherActivity) =
        panel(activity, OperationPanelHost::class.java, "sort", "Sort", sortItems(), SortSheetPanelFragment())

    fun freeze(activity: LauncherActivity) =
        panel(activity, OperationPanelHost::class.java, "freezeSheet", "Freeze", freezeItems(), FreezeSheetFragment())

    fun freezeOp(activity: LauncherActivity) =
        panel(activity, OpPanelViewModel::class.java, "freezeSheet", "Freeze", freezeItems(), FreezeOpSheetFragment())

    private fun cell(state: SheetInputBarState, text: String, format: String, dateType: String? = null) {
        state.editable.value = SpannableStringBuilder(text)
        state.format.value = format
        // The whole text becomes one segment, matching the editable text set above.
        state.inputData.value = SheetInputData.InputData(format, listOf(TextSegment(text)))
        state.cellInfo = "A1"
        // Without a dateType, the state keeps whatever date type it already had.
        if (dateType != null) state.dateType.value = dateType
    }

    fun numKeyboard(activity: LauncherActivity, legacy: Boolean) {
        // legacy picks InputBarViewModel and the legacy keyboard; otherwise it picks
        // FormulaInputBar and the current keyboard, both with the same number cell.
        if (legacy) {
            cell(ViewModelProvider(activity)[InputBarViewModel::class.java], "12.5", "number")
            activity.showFragment(NumKeyboardFragmentLegacy())
        } else {
            cell(ViewModelProvider(activity)[FormulaInputBar::class.java], "12.5", "number")
            activity.showFragment(NumKeyboardFragment())
        }
    }

    fun dateKeyboard(activity: LauncherActivity, sheetInput: Boolean) {
        // sheetInput picks FormulaInputBar with the sheet's date keyboard; otherwise it picks
        // InputBarViewModel with the plain one.
        if (sheetInput) {
            cell(ViewModelProvider(activity)[FormulaInputBar::class.java], "2024-05-01", "date", "date")
            activity.showFragment(SheetDateKeyboardFragment())
        } else {
            cell(ViewModelProvider(activity)[InputBarViewModel::class.java], "2024-05-01", "date", "date")
            activity.showFragment(DateKeyboardFragment())
        }
    }
}
