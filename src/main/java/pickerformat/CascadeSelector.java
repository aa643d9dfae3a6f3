package pickerformat;

import pickerlistener.PickerWrapper;

/** What a picker builder is given to format (or fill) a linked multi-column picker's columns, each from the choices before it. */
public interface CascadeSelector extends PickerWrapper {
}
