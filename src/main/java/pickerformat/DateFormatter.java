package pickerformat;

import pickerlistener.TimeAdapter;

/** What a picker builder is given to format (or fill) the dates and times that a date or time picker's wheels show. */
public interface DateFormatter extends TimeAdapter {
}
