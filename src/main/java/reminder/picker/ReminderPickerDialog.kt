package reminder.picker

import android.content.Context
import android.widget.TextView
import com.norriren.component.universe_design.timepicker.impl.base.WheelAdapter
import com.norriren.component.universe_design.timepicker.impl.base.WheelView
import com.norriren.framework.ui.BaseDialog
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.detail.time.ReminderTextFormatter
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.TimePickerValue
import com.ss.android.lark.todo.impl.utils.SizeUtils
import todo.hitpoint.TodoTracker

class ReminderPickerDialog(context: Context, style: Int) : BaseDialog(context, style) {

    /**
     * Stays null until setListener is called; confirm then still closes the dialog but reports
     * nothing.
     */
    private var listener: ReminderPickerDialog.OnReminderSelectedListener? = null

    init {
        setContentView(R.layout.todo_dialog_reminder_picker)
        setCanceledOnTouchOutside(true)
        bindListeners()
    }

    private fun bindListeners() {
        findViewById<TextView>(R.id.reminder_cancel).setOnClickListener {
            TodoTracker.trackReminderCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.reminder_confirm).setOnClickListener {
            // Confirm acts only when the current index is below the option count; otherwise the
            // dialog stays open and nothing is reported.
            if (findViewById<WheelView>(R.id.reminder_wheel_normal).currentItem <
                ReminderTextFormatter.getOptions().size
            ) {
                listener?.onSelected(findViewById<WheelView>(R.id.reminder_wheel_normal).currentItem)
                dismiss()
            }
        }
        findViewById<WheelView>(R.id.reminder_wheel_normal).setCyclic(false)
        findViewById<WheelView>(R.id.reminder_wheel_normal).adapter = ReminderAdapter()
        findViewById<WheelView>(R.id.reminder_wheel_normal).setTextSize(SizeUtils.scaleBySpDpRatio(17f))
        findViewById<WheelView>(R.id.reminder_wheel_normal).setTextSizeOuter(SizeUtils.scaleBySpDpRatio(14f))
    }

    fun setSelectedIndex(index: Int) {
        // An out-of-range index falls back to the first option; with 5 options, an index of 7 or
        // -1 selects 0.
        val clamped = if ((index in 0..(ReminderTextFormatter.getOptions().size - 1))) index else 0
        findViewById<WheelView>(R.id.reminder_wheel_normal).currentItem = clamped
    }

    override fun onBackPressed() {
        TodoTracker.trackReminderCancel()
        dismiss()
    }

    fun setListener(listener: ReminderPickerDialog.OnReminderSelectedListener) {
        this.listener = listener
    }

    interface OnReminderSelectedListener {
        fun onSelected(index: Int)
    }

    class ReminderAdapter :
        WheelAdapter<TimePickerValue> {

        /**
         * Read once when the adapter is built, so later changes to the options do not reach the
         * wheel.
         */
        private var items: List<Int> = ReminderTextFormatter.getOptions()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItem(index: Int): TimePickerValue {
            return TimePickerValue(index, items[index], false)
        }

        /**
         * Answers with the item's getHour() value instead of searching the list.
         */
        override fun indexOf(item: TimePickerValue): Int {
            return item.getHour()
        }
    }
}
