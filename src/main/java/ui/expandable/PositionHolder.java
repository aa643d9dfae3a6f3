/*
 * Sets and reads an item count limit as an int.
 */
package ui.expandable;

public interface PositionHolder {
    void setItemCountLimit(int itemCount);

    int getItemCountLimit();
}
