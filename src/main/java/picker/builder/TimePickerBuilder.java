/*
 * Collects time picker settings as strings and flags, then in build turns them into a
 * TimePickerConfig and a TimePickerView. build derives an HH/mm/ss pattern from defaultFields and
 * the separator, then parses the stored range and default times into Calendars on the config. Any
 * Calendar that is still null gets a fixed or current value, so the view always receives all
 * three.
 */
package picker.builder;

import android.content.Context;

import com.bytedance.ies.xelement.picker.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import data.StringMapProvider;
import ui.picker2.PickerConfig2;
import ui.picker2.TimePickerConfig;
import pickerformat.DateFormatter;

public class TimePickerBuilder extends PickerBuilder2<TimePickerBuilder> {

    /**
     * Placed between the time parts; build resets it to ":" when the resulting pattern is
     * rejected.
     */
    private String separator = ":";
    private TimePickerConfig options = new TimePickerConfig();
    private String startTime;
    private String endTime;
    private String defaultTime;

    public TimePickerBuilder(Context context) {
        options.context = context;
    }

    /**
     * Reads defaultFields and falls back to hours and minutes without seconds when the array is
     * null or not of length 3. The separator appears only between two shown parts, so {true, true,
     * true} with "." gives "HH.mm.ss" and the default gives "HH:mm".
     */
    private String buildPattern() {
        boolean h = true;
        boolean mm = true;
        boolean s = false;
        boolean[] fmt = options.defaultFields;
        if (fmt != null && fmt.length == 3) {
            h = fmt[0];
            mm = fmt[1];
            s = fmt[2];
        }

        StringBuilder pattern = new StringBuilder();

        if (h) {
            pattern.append("HH");
            if (mm || s) {
                pattern.append(separator);
            }
        }

        if (mm) {
            pattern.append("mm");
            if (s) {
                pattern.append(separator);
            }
        }

        if (s) {
            pattern.append("ss");
        }

        return pattern.toString();
    }

    @Override
    PickerConfig2 getOptions() {
        return options;
    }

    public TimePickerView build() {
        options.format = separator;

        String pattern = buildPattern();

        SimpleDateFormat format = null;
        try {
            // If the pattern is rejected, the catch rewrites the stored strings to use ":" and
            // rebuilds, so they still match the pattern used for parsing.
            format = new SimpleDateFormat(pattern, Locale.getDefault());
        } catch (Exception e) {
            if (startTime != null) {
                startTime = startTime.replace(separator, ":");
            }
            if (endTime != null) {
                endTime = endTime.replace(separator, ":");
            }
            if (defaultTime != null) {
                defaultTime = defaultTime.replace(separator, ":");
            }
            separator = ":";
            pattern = buildPattern();
            format = new SimpleDateFormat(pattern, Locale.getDefault());
        }

        // Parsed times carry only the fields in the pattern, and the rest come from the epoch day
        // in the default time zone. The range start goes to options.endDate, the range end to
        // selectedDate, and the default to startDate. Parse failures are ignored.
        if (startTime != null) {
            try {
                Date date = format.parse(startTime);
                options.endDate = Calendar.getInstance();
                options.endDate.setTime(date);
            } catch (ParseException e) {
            }
        }

        // Reached when the config has no Calendar here yet. Calendar months are zero-based, so 0
        // is January, and set leaves milliseconds at their current value.
        if (options.endDate == null) {
            options.endDate = Calendar.getInstance();
            options.endDate.set(2000, 0, 1, 0, 0, 0);
        }

        if (endTime != null) {
            try {
                Date date = format.parse(endTime);
                options.selectedDate = Calendar.getInstance();
                options.selectedDate.setTimeInMillis(date.getTime());
            } catch (ParseException e) {
            }
        }

        // Same fallback for the range end at 23:59:59, so with neither string given the two bounds
        // run from 00:00:00 to 23:59:59 of the same day.
        if (options.selectedDate == null) {
            options.selectedDate = Calendar.getInstance();
            options.selectedDate.set(2000, 0, 1, 23, 59, 59);
        }

        if (defaultTime != null) {
            try {
                Date date = format.parse(defaultTime);
                options.startDate = Calendar.getInstance();
                options.startDate.setTime(date);
            } catch (ParseException e) {
            }
        }

        // Without a parsed default, the current moment is used.
        if (options.startDate == null) {
            options.startDate = Calendar.getInstance();
        }

        return new TimePickerView(options);
    }

    /**
     * 每次滑动条的监听
     */
    public TimePickerBuilder setOnChangeListener(StringMapProvider listener) {
        options.callback = listener;
        return this;
    }

    /**
     * 设置时间区间
     */
    public TimePickerBuilder setTimeRange(String start, String end) {
        startTime = start;
        endTime = end;
        return this;
    }

    /**
     * 设置初始化时间
     */
    public TimePickerBuilder setDefaultTime(String time) {
        defaultTime = time;
        return this;
    }

    public TimePickerBuilder setFormatter(DateFormatter adapter) {
        options.timeAdapter = adapter;
        return this;
    }


    /**
     * 时间分隔符
     *
     * @param separator separator
     */
    public TimePickerBuilder setSeparator(String separator) {
        // Null falls back to ":" so that buildPattern never appends the text "null".
        if (separator == null) {
            this.separator = ":";
        } else {
            this.separator = separator;
        }
        return this;
    }

    /**
     * 时间精度
     *
     * @param precision "hour" | "minute" | "second"
     */
    public TimePickerBuilder setPrecision(String precision) {
        // Every branch writes defaultFields. An unknown or null value gives hours and minutes,
        // which matches buildPattern's own default.
        boolean[] format = new boolean[3];
        if ("hour".equals(precision)) {
            format[0] = true;
            format[1] = false;
            format[2] = false;
            options.defaultFields = format;
        } else if ("minute".equals(precision)) {
            format[0] = true;
            format[1] = true;
            format[2] = false;
            options.defaultFields = format;
        } else if ("second".equals(precision)) {
            format[0] = true;
            format[1] = true;
            format[2] = true;
            options.defaultFields = format;
        } else {
            options.defaultFields = new boolean[]{true, true, false};
        }
        return this;
    }
}
