/*
 * Callbacks for moving and swiping group and child items; the get methods return an int result
 * from a holder, its position and the touch's x and y.
 */
package ui.expandable;

import androidx.recyclerview.widget.RecyclerView;

public interface ExpandableSwipeListener<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder> {
    void onGroupItemMoved(GVH holder, int groupPosition);

    void onGroupItemSwiped(GVH holder, int groupPosition, int result);

    int getGroupSwipeResult(GVH holder, int groupPosition, int x, int y);

    void onChildItemMoved(CVH holder, int groupPosition, int childPosition);

    void onChildItemSwiped(CVH holder, int groupPosition, int childPosition, int result);

    int getChildSwipeResult(CVH holder, int groupPosition, int childPosition, int x, int y);
}
