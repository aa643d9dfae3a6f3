/*
 * Collects date picker settings as strings and flags, then in build turns them into a
 * TimePickerConfig and a DatePickerView. The setters only store values. build derives a
 * SimpleDateFormat pattern from the visible-field flags and the separator, parses the three stored
 * date strings into Calendars on the config, and hands the config to the view. Setters must run
 * before build, because build reads these fields only at that point.
 */
package picker.builder;

import android.content.Context;

import com.bytedance.ies.xelement.picker.view.DatePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import data.StringMapProvider;
import ui.picker2.PickerConfig2;
import ui.picker2.TimePickerConfig;
import pickerformat.DateFormatter;

public class DatePickerBuilder extends PickerBuilder2<DatePickerBuilder> {

    /**
     * Placed between the parts of the pattern; build resets it to "-" if the pattern it produces
     * is rejected.
     */
    private String separator = "-";
    private TimePickerConfig options = new TimePickerConfig();
    /**
     * Raw strings, parsed only in build with the pattern from buildPattern, so they must begin
     * with text that matches that pattern.
     */
    private String startDate;
    private String endDate;
    private String defaultDate;

    public DatePickerBuilder(Context context) {
        options.context = context;
    }

    /**
     * Builds the pattern from visibleFields, falling back to all three fields when the array is
     * null or not of length 3. A separator goes only between two shown parts, so flags {true,
     * true, false} with separator "/" give "yyyy/MM", flags {true, false, true} give "yyyy-dd",
     * and the defaults give "yyyy-MM-dd".
     */
    private String buildPattern() {
        boolean y = true;
        boolean m = true;
        boolean d = true;
        boolean[] fmt = options.visibleFields;
        if (fmt != null && fmt.length == 3) {
            y = fmt[0];
            m = fmt[1];
            d = fmt[2];
        }

        StringBuilder pattern = new StringBuilder();
        if (y) {
            pattern.append("yyyy");
            if (m || d) {
                pattern.append(separator);
            }
        }

        if (m) {
            pattern.append("MM");
            if (d) {
                pattern.append(separator);
            }
        }

        if (d) {
            pattern.append("dd");
        }

        return pattern.toString();
    }

    @Override
    PickerConfig2 getOptions() {
        return options;
    }

    public DatePickerView build() {
        options.format = separator;

        String pattern = buildPattern();
        SimpleDateFormat format = null;
        // The constructor throws for a pattern it cannot read, such as a separator holding letters
        // that are not valid pattern letters. The catch rewrites the stored strings to use "-" and
        // rebuilds the pattern, so the strings still match the format used for parsing below.
        try {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
        } catch (Exception e) {
            if (startDate != null) {
                startDate = startDate.replace(separator, "-");
            }
            if (endDate != null) {
                endDate = endDate.replace(separator, "-");
            }
            if (defaultDate != null) {
                defaultDate = defaultDate.replace(separator, "-");
            }
            separator = "-";
            pattern = buildPattern();
            format = new SimpleDateFormat(pattern, Locale.getDefault());
        }

        // A string that fails to parse is skipped silently, which leaves that Calendar on the
        // config as it was. The range start is stored as options.endDate, the range end as
        // selectedDate, and the default as startDate.
        if (startDate != null) {
            try {
                Date date = format.parse(startDate);
                options.endDate = Calendar.getInstance();
                options.endDate.setTime(date);
            } catch (ParseException e) {
            }
        }
        if (endDate != null) {
            try {
                Date date = format.parse(endDate);
                options.selectedDate = Calendar.getInstance();
                options.selectedDate.setTime(date);
            } catch (ParseException e) {
            }
        }

        if (defaultDate != null) {
            try {
                Date date = format.parse(defaultDate);
                options.startDate = Calendar.getInstance();
                options.startDate.setTime(date);
            } catch (ParseException e) {
            }
        }

        return new DatePickerView(options);
    }

    /**
     * 初始化日期
     *
     * @param defaultDate date
     */
    public DatePickerBuilder setDefaultDate(String defaultDate) {
        this.defaultDate = defaultDate;
        return this;
    }

    /**
     * 日期分隔符
     *
     * @param separator separator
     */
    public DatePickerBuilder setSeparator(String separator) {
        // Null restores "-" instead of being stored, because buildPattern would otherwise append
        // the text "null".
        if (separator == null) {
            this.separator = "-";
        } else {
            this.separator = separator;
        }
        return this;
    }

    /**
     * 每次滑动条的监听
     */
    public DatePickerBuilder setOnChangeListener(StringMapProvider listener) {
        options.callback = listener;
        return this;
    }

    /**
     * 设置日期区间
     */
    public DatePickerBuilder setDateRange(String start, String end) {
        startDate = start;
        endDate = end;
        return this;
    }

    public DatePickerBuilder setFormatter(DateFormatter adapter) {
        options.timeAdapter = adapter;
        return this;
    }

    /**
     * 设置日期精度
     *
     * @param precision "year" | "month" | "day"
     */
    public DatePickerBuilder setPrecision(String precision) {
        // The three known values set visibleFields, which buildPattern reads. Any other value,
        // including null, writes defaultFields instead and leaves visibleFields unchanged.
        boolean[] format = new boolean[3];
        if ("year".equals(precision)) {
            format[0] = true;
            format[1] = false;
            format[2] = false;
            options.visibleFields = format;
        } else if ("month".equals(precision)) {
            format[0] = true;
            format[1] = true;
            format[2] = false;
            options.visibleFields = format;
        } else if ("day".equals(precision)) {
            format[0] = true;
            format[1] = true;
            format[2] = true;
            options.visibleFields = format;
        } else {
            options.defaultFields = new boolean[]{true, true, true};
        }
        return this;
    }
}
