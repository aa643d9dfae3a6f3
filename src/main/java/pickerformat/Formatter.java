package pickerformat;

import pickerlistener.PickerListener;

/** What a picker builder is given to format (or fill) the values that a picker's wheels show. */
public interface Formatter extends PickerListener {
}
