/*
 * Extends the refresh header contract with a link to another such header, custom text and a start
 * number.
 */
package widget.list;

import app.refresh.api.RefreshHeader;

public interface AssociatedHeader extends RefreshHeader {
    void setAssociatedHeader(AssociatedHeader associatedHeader);

    void setCustomText(String str);

    void setStartNumber(int i);
}
