package pickerlistener;

/** Gives a linked multi-column picker the items of each column for the choices before it. */
public interface PickerWrapper {
}
