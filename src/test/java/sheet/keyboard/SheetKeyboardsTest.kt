/*
 * Opens the sheet number and date keyboards in a Robolectric activity and records what they send
 * to the sheet. Before each open, the recording delegate is placed on both the FormulaInputBar and
 * the InputBarViewModel of the activity, so whichever one a keyboard uses reports into sent. Plain
 * edits arrive through updateSheetEdit with a null source, and formula edits through
 * updateSheetEditWithFormulaMeta with their source. The tests drive the keyboards' done, next and
 * confirm actions and the picker, then compare the recorded rows.
 */
package sheet.keyboard

import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ee.bear.sheet.R
import com.bytedance.ee.bear.sheet.inputbar.FormulaInputBar
import com.bytedance.ee.bear.sheet.inputbar.InputBarViewModel
import com.bytedance.ee.bear.sheet.inputbar.SheetEditDelegate
import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment
import com.bytedance.ee.bear.sheet.inputbar.at.segment.TextSegment
import com.norriren.component.universe_design.checkbox.UDCheckBox
import com.norriren.component.universe_design.timepicker.UDTimePicker
import com.norriren.component.universe_design.timepicker.impl.data.PickerModel
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SheetKeyboardsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    /** What reached the sheet's page: the edit's code, its text, format and date type, and the formula's source. */
    private val sent = mutableListOf<List<Any?>>()
    private val delegate = object : SheetEditDelegate {
        override fun updateSheetEdit(cellType: Int, segments: List<BaseSegment>, format: String?, dateType: String?, cellInfo: String?) {
            // Segments are cast to TextSegment and joined into one string; the cell info is not
            // recorded.
            sent.add(listOf(cellType, segments.joinToString { (it as TextSegment).text }, format, dateType, null))
        }

        override fun updateSheetEditWithFormulaMeta(
            cellType: Int, segments: List<BaseSegment>, format: String?, dateType: String?, cellInfo: String?,
            selectionStart: Int, selectionEnd: Int, source: String, hasComposing: Boolean,
        ) {
            sent.add(listOf(cellType, segments.joinToString { (it as TextSegment).text }, format, dateType, source))
        }
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun open(title: String) {
        // The delegate is set before opening, so the fragment already has it when it starts.
        ViewModelProvider(activity)[FormulaInputBar::class.java].editDelegate = delegate
        ViewModelProvider(activity)[InputBarViewModel::class.java].editDelegate = delegate
        activity.open(Screens.find(title)!!)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Exactly one NumKeyboardFragment is expected; single throws otherwise.
     */
    private fun numFragment() = activity.supportFragmentManager.fragments.filterIsInstance<NumKeyboardFragment>().single()

    @Test
    fun theNumberKeyboardSendsTheCellOnDoneAndAFormulaAsText() {
        open("NumKeyboardFragment")
        // Sends the cell's value 12.5 with format number and code 1.
        numFragment().onDone()
        val bar = ViewModelProvider(activity)[FormulaInputBar::class.java]
        // Per the test's name, text starting with = is sent as a formula in text form: code 4,
        // format text and source keystroke.
        bar.editable.value = SpannableStringBuilder("=A1+2")
        numFragment().onNext()
        assertEquals(listOf(listOf(1, "12.5", "number", "", null), listOf(4, "=A1+2", "text", "", "keystroke")), sent)
    }

    @Test
    fun anExpandedBarSendsNothing() {
        open("NumKeyboardFragmentLegacy")
        // While the bar is expanded, done sends nothing.
        ViewModelProvider(activity)[InputBarViewModel::class.java].isExpand.value = true
        activity.supportFragmentManager.fragments.filterIsInstance<NumKeyboardFragmentLegacy>().single().onDone()
        assertTrue(sent.isEmpty())
    }

    @Test
    fun theOlderNumberKeyboardTakesACellWithoutAFormat() {
        open("NumKeyboardFragmentLegacy")
        // A null format is passed through as null rather than replaced.
        ViewModelProvider(activity)[InputBarViewModel::class.java].format.value = null
        activity.supportFragmentManager.fragments.filterIsInstance<NumKeyboardFragmentLegacy>().single().onDone()
        assertEquals(listOf(listOf(1, "12.5", null, "", null)), sent)
    }

    @Test
    fun theDateKeyboardReadsTheCellAndConfirmsItInItsType() {
        open("DateKeyboardFragment")
        val picker = activity.findViewById<UDTimePicker>(R.id.timepicker_view)
        val selected = picker.getSelectedCalendar()
        assertEquals(PickerModel.YEAR_MONTH_DAY, picker.getPickerMode())
        // Calendar months count from 0, so 4 is May, which matches the 2024-05-01 sent on confirm.
        assertEquals(listOf(2024, 4, 1), listOf(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)))
        activity.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        assertEquals(listOf(1, "2024-05-01", "date", "date", null), sent.last())
    }

    @Test
    fun checkingTimeTooSwitchesToDateTimeAndADateTimeCellIsRead() {
        open("SheetDateKeyboardFragment")
        // Checking the time box switches the type to datetime, sends the cell again with code 3
        // and dateType datetime, and sets the picker to month, day and 24-hour time.
        activity.findViewById<UDCheckBox>(R.id.time_selector).isChecked = true
        val bar = ViewModelProvider(activity)[FormulaInputBar::class.java]
        assertEquals("datetime", bar.dateKeyboardCurType)
        assertEquals(3, sent.last()[0])
        assertEquals("datetime", sent.last()[3])
        assertEquals(PickerModel.MONTHDAY_HOUR_MINUTE_24H, activity.findViewById<UDTimePicker>(R.id.timepicker_view).getPickerMode())
    }

    @Test
    fun theOlderDateKeyboardReadsADateTimeWrittenWithDashes() {
        open("DateKeyboardFragment")
        val bar = ViewModelProvider(activity)[InputBarViewModel::class.java]
        bar.inputData.value = com.bytedance.ee.bear.sheet.inputbar.editor.SheetInputData.InputData("date", listOf(TextSegment("2023-11-20 09:45")))
        // The date type is set after the input data, and the picker re-reads the text as a dashed
        // date with a colon time.
        bar.dateType.value = "datetime"
        val selected = activity.findViewById<UDTimePicker>(R.id.timepicker_view).getSelectedCalendar()
        // Month 10 is November in Calendar's zero-based count; hour and minute come from 09:45.
        assertEquals(listOf(2023, 10, 20, 9, 45), listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map { selected.get(it) })
    }
}
