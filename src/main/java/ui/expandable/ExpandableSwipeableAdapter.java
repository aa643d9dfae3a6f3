/*
 * Adds to the swipe callbacks one method per level that returns the SwipeAction2 for a holder,
 * given its position and group expansion state.
 */
package ui.expandable;

import androidx.recyclerview.widget.RecyclerView;

import swipe.SwipeAction2;

public interface ExpandableSwipeableAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder> extends ExpandableSwipeListener<GVH, CVH> {
    SwipeAction2 getGroupSwipeAction(GVH holder, int groupPosition, int groupExpandState);

    SwipeAction2 getChildSwipeAction(CVH holder, int groupPosition, int groupExpandState, int childPosition);
}
