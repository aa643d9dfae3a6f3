package pickerformat;

import pickerlistener.LinkageAdapter;

/** What a picker builder is given to format (or fill) the items of a multi-column picker's wheels. */
public interface ItemFormatter extends LinkageAdapter {
}
