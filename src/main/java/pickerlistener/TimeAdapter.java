package pickerlistener;

/** Formats the dates and times that a date or time picker's wheels show. */
public interface TimeAdapter {
}
