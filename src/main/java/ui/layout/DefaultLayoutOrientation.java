/*
 * Lets list drawing ask for the direction without knowing the type of the layout manager.
 */
package ui.layout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads the direction from the list's LinearLayoutManager; any other layout manager is taken as
 * vertical and not reversed.
 */
public class DefaultLayoutOrientation implements LayoutOrientation {
    @Override
    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids report their own direction here;
        // a StaggeredGridLayoutManager or a null manager falls back to vertical.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    public boolean isReverseLayout(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The instanceof check also makes a null layout manager count as not reversed.
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }
}
