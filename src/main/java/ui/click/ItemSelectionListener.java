/*
 * Callback that receives the position of a selected item.
 */
package ui.click;

public interface ItemSelectionListener {
    void onItemSelected(int position);
}
