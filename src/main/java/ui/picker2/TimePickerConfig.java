/*
 * Extends the picker settings with date and time choices: which fields show, their labels, the
 * allowed date range, the preselected date, and the adapter and callback that report the pick.
 */
package ui.picker2;

import com.bytedance.ies.xelement.picker.R;

import java.util.Calendar;

import data.StringMapProvider;
import pickerlistener.TimeAdapter;

public class TimePickerConfig extends PickerConfig2 {

    {
        // Set in an instance initializer, so every instance starts with the time layout unless a
        // caller replaces it.
        layoutRes = R.layout.lynx_picker_time;
    }

    /**
     * 设置日期格式
     */
    public String format;

    /**
     * 显示年月日
     */
    public boolean[] visibleFields = {true, true, true};

    public boolean lunar;

    /**
     * 年、月、日、时、分、秒 默认显示的label
     */
    public String yearLabel;
    public String monthLabel;
    public String dayLabel;
    public String hourLabel;
    public String minuteLabel;
    public String secondLabel;

    public int startYear;
    public int endYear;
    public int startMonth;
    public int endMonth;
    public int endDay;

    // 时间偏移
    public int xOffset;

    // 指定选中的日期
    public Calendar selectedDate;
    // 起始终止日期
    public Calendar startDate;
    public Calendar endDate;

    // default - year, month, day
    public boolean[] defaultFields = {true, true, false};

    // event listener
    public StringMapProvider callback;

    public TimeAdapter timeAdapter;
}
