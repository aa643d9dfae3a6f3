/*
 * Callers load titles with setItems, then open and close the drawer; a pick comes back through
 * OnItemSelected as the list position.
 */
package i56;

import java.util.List;

/** A side drawer that lists entries to pick one of. */
public interface DrawerController {
    interface OnItemSelected {
        void onItemSelected(int position);
    }

    /** Shows [titles], [selectedIndex] marked (-1 for none); a pick is told to [listener]. */
    void setItems(List<String> titles, int selectedIndex, OnItemSelected listener);

    void open();

    void close();
}
