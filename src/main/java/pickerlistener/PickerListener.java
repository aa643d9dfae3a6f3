package pickerlistener;

/** Formats the values that a picker's wheels show. */
public interface PickerListener {
}
