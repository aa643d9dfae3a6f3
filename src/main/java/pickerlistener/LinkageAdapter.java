package pickerlistener;

/** Formats the items that a multi-column picker's wheels show. */
public interface LinkageAdapter {
}
