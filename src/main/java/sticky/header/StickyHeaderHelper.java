/*
 * Holds the geometry behind sticky headers: which adapter positions start a header group, whether
 * an item sits at the leading edge, and where its header rect goes. getHeaderOffsets first places
 * the header just before the given item, clamped to the padding edge. For a pinned header it then
 * finds the first child not hidden under it; if that child starts the next group and its header
 * reaches the pinned one, the pinned rect shifts back so the next header pushes it out. Vertical
 * lists use tops and heights, horizontal lists lefts and widths.
 */
package sticky.header;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.insets.InsetsCalculator;
import ui.layout.LayoutOrientation;
import ui.recycler.ItemViewFactory;

public class StickyHeaderHelper {
    private final RecyclerAdapter adapter;
    private final ItemViewFactory headerViewProvider;
    private final LayoutOrientation orientationProvider;
    private final InsetsCalculator insetsCalculator;
    /**
     * Both rects are scratch space that each method refills from insetsCalculator before reading;
     * they carry nothing between calls, so calls must not interleave across threads.
     */
    private final Rect headerInsets = new Rect();
    private final Rect stickyInsets = new Rect();

    public StickyHeaderHelper(RecyclerAdapter adapter,
                              ItemViewFactory headerViewProvider,
                              LayoutOrientation orientationProvider,
                              InsetsCalculator insetsCalculator) {
        this.adapter = adapter;
        this.headerViewProvider = headerViewProvider;
        this.orientationProvider = orientationProvider;
        this.insetsCalculator = insetsCalculator;
    }

    /**
     * Returns the first child in layout order, scanning from the last index when reversed, that is
     * not hidden under excludeItemView, the sticky header; returns null when there are no children
     * or every child is hidden.
     */
    private View findHeaderView(RecyclerView recyclerView, View excludeItemView) {
        final boolean reverseLayout = orientationProvider.isReverseLayout(recyclerView);

        final int start;
        final int end;
        final int inc;
        if (reverseLayout) {
            start = recyclerView.getChildCount() - 1;
            end = recyclerView.getChildCount() - 1;
            inc = -1;
        } else {
            start = 0;
            end = recyclerView.getChildCount() - 1;
            inc = 1;
        }
        for (int i = start; i >= 0 && i <= end; i += inc) {
            final View child = recyclerView.getChildAt(i);
            if (isChildOverlapping(recyclerView, child, excludeItemView,
                    orientationProvider.getOrientation(recyclerView))) {
                continue;
            }
            return child;
        }
        return null;
    }

    /**
     * Padding counts only when the layout manager clips to padding; otherwise headers pin at the
     * view's edge, 0.
     */
    private int getLeftPadding(RecyclerView recyclerView) {
        return recyclerView.getLayoutManager().getClipToPadding() ?
                recyclerView.getPaddingLeft() : 0;
    }

    private int getTopPadding(RecyclerView recyclerView) {
        return recyclerView.getLayoutManager().getClipToPadding() ?
                recyclerView.getPaddingTop() : 0;
    }

    /**
     * Valid positions run from 0 to getItemCount() - 1; an empty adapter makes every position
     * invalid.
     */
    private boolean isInvalidPosition(int position) {
        return position < 0 || position >= adapter.getItemCount();
    }

    private void calculateHeaderRect(Rect headerRect, RecyclerView recyclerView, View headerView, View firstView,
                                     int orientation) {
        insetsCalculator.getInsets(headerInsets, headerView);
        int leftMargin = 0;
        int topMargin = 0;
        final ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            leftMargin = marginLayoutParams.leftMargin;
            topMargin = marginLayoutParams.topMargin;
        }

        final int left, top;
        if (orientation == LinearLayoutManager.VERTICAL) {
            left = firstView.getLeft() - leftMargin + headerInsets.left;
            // The max pins the header. With firstView.top 100, no margin, a header 40 high and a
            // bottom inset of 4, top is 56; at firstView.top -20 it would be -64, so the padding
            // edge plus the top inset wins.
            top = Math.max(firstView.getTop() - topMargin - headerView.getHeight() - headerInsets.bottom,
                    getTopPadding(recyclerView) + headerInsets.top);
        } else {
            top = firstView.getTop() - topMargin + headerInsets.top;
            left = Math.max(firstView.getLeft() - leftMargin - headerView.getWidth() - headerInsets.right,
                    getLeftPadding(recyclerView) + headerInsets.left);
        }
        // Only the origin varies; the rect always has the header view's own width and height.
        headerRect.set(left, top, left + headerView.getWidth(), top + headerView.getHeight());
    }

    /**
     * True when the first non-hidden child starts the next group and its header, placed just
     * before it, would reach the sticky header's far edge. For example, vertical with zero padding
     * and insets: a child top of 60 minus a next header 40 high gives 20, which is below a sticky
     * bottom of 40, so they overlap.
     */
    private boolean isHeaderOverlapping(RecyclerView recyclerView, View headerView) {
        final View firstView = findHeaderView(recyclerView, headerView);
        final int firstPosition = recyclerView.getChildAdapterPosition(firstView);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        final boolean reverseLayout = orientationProvider.isReverseLayout(recyclerView);

        boolean isHeaderOverlapping = false;
        // Position 0 has no earlier group to push out.
        if (firstPosition > 0 && isHeaderPosition(firstPosition, reverseLayout)) {
            View adjacentChild = headerViewProvider.createItemView(recyclerView, firstPosition);

            insetsCalculator.getInsets(headerInsets, adjacentChild);
            insetsCalculator.getInsets(stickyInsets, headerView);
            final int orientation = orientationProvider.getOrientation(recyclerView);
            if (orientation == LinearLayoutManager.VERTICAL) {
                isHeaderOverlapping = (firstView.getTop() - headerInsets.bottom -
                        adjacentChild.getHeight() - headerInsets.top) <
                        (recyclerView.getPaddingTop() + headerView.getBottom() +
                                stickyInsets.top + stickyInsets.bottom);
            } else {
                isHeaderOverlapping = (firstView.getLeft() - headerInsets.right -
                        adjacentChild.getWidth() - headerInsets.left) <
                        (recyclerView.getPaddingLeft() + headerView.getRight() +
                                stickyInsets.left + stickyInsets.right);
            }
        }
        return isHeaderOverlapping;
    }

    private boolean isChildOverlapping(RecyclerView recyclerView, View child, View excludeItemView, int orientation) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        insetsCalculator.getInsets(headerInsets, excludeItemView);
        final int position = recyclerView.getChildAdapterPosition(child);
        // A child with no adapter position counts as not hidden, so findHeaderView may return it;
        // isHeaderOverlapping then sees NO_POSITION and reports false.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        final View headerView = headerViewProvider.createItemView(recyclerView, position);
        // Reference equality: only a child whose header from the factory is the very View object
        // being drawn qualifies, and only if its leading edge minus its margin lies before that
        // header's far edge plus insets and padding.
        boolean isChildOverlapping = headerView == excludeItemView && (orientation == LinearLayoutManager.VERTICAL
                ? (child.getTop() - lp.topMargin) <
                (getTopPadding(recyclerView) + excludeItemView.getBottom() +
                        headerInsets.bottom + headerInsets.top)
                : (child.getLeft() - lp.leftMargin) <
                        (getLeftPadding(recyclerView) + excludeItemView.getRight() + headerInsets.right + headerInsets.left));
        return isChildOverlapping;
    }

    /**
     * Shifts the pinned rect back by how far the next header cuts into it. Continuing the
     * isHeaderOverlapping example with zero padding and insets: 60 - 40 = 20, and minus the sticky
     * header's 40 that gives -20, so top moves up by 20.
     */
    private void offsetHeaderPosition(RecyclerView recyclerView, int orientation,
                                      Rect hostRect, View headerView, View firstView, View adjacentHeaderView) {
        insetsCalculator.getInsets(headerInsets, adjacentHeaderView);
        insetsCalculator.getInsets(stickyInsets, headerView);
        if (orientation == LinearLayoutManager.VERTICAL) {
            final int headerPadding = getTopPadding(recyclerView) + stickyInsets.top + stickyInsets.bottom;
            final int nextTop = (firstView.getTop() - adjacentHeaderView.getHeight() -
                    headerInsets.bottom - headerInsets.top) -
                    headerView.getHeight() - headerPadding;
            if (nextTop < headerPadding) {
                hostRect.top += nextTop;
            }
        } else {
            final int headerPadding = getLeftPadding(recyclerView) + stickyInsets.left + stickyInsets.right;
            final int nextLeft = (firstView.getLeft() - adjacentHeaderView.getWidth() -
                    headerInsets.right - headerInsets.left) -
                    headerView.getWidth() - headerPadding;
            if (nextLeft < headerPadding) {
                hostRect.left += nextLeft;
            }
        }
    }

    /**
     * A position starts a group when it has a header id of 0 or more that differs from its
     * neighbour one step back in layout order. Ids 5, 5, 7 give true, false, true; when reversed
     * the neighbour is position + 1, so they give false, true, true.
     */
    public boolean isHeaderPosition(int position, boolean reverseLayout) {
        if (isInvalidPosition(position)) {
            return false;
        }
        final long headerId = adapter.getItemId(position);
        if (headerId < 0) {
            return false;
        }
        final long previousHeaderId;
        final int previousPosition = position + (reverseLayout ? 1 : -1);
        if (isInvalidPosition(previousPosition)) {
            // An invalid neighbour gets -1, which never equals an id that passed the check above,
            // so the first edge of the list always counts.
            previousHeaderId = -1;
        } else {
            previousHeaderId = adapter.getItemId(previousPosition);
        }
        return position == (reverseLayout ? adapter.getItemCount() - 1 : 0) ||
                headerId != previousHeaderId;
    }

    /**
     * Pinned means the item's leading edge has reached or passed its own leading inset and the
     * item has a header id; for example, a top of -5 with an inset of 0 is pinned.
     */
    public boolean isHeaderPinned(View childView,
                                  int orientation, int headerViewPosition) {
        insetsCalculator.getInsets(headerInsets, childView);
        boolean isPinned;
        if (orientation == LinearLayoutManager.VERTICAL) {
            isPinned = (childView.getTop() <= headerInsets.top) &&
                    adapter.getItemId(headerViewPosition) >= 0;
        } else {
            isPinned = childView.getLeft() <= headerInsets.left &&
                    adapter.getItemId(headerViewPosition) >= 0;
        }
        return isPinned;
    }

    public void getHeaderOffsets(Rect headerRect, RecyclerView recyclerView,
                                 View headerView, View firstView,
                                 boolean isPinned) {
        calculateHeaderRect(headerRect, recyclerView, headerView, firstView,
                orientationProvider.getOrientation(recyclerView));

        if (isPinned && isHeaderOverlapping(recyclerView, headerView)) {
            // Repeats the search made in isHeaderOverlapping, which returns true only after
            // finding a child with a position, to get that child and its header.
            final View adjacentChild = findHeaderView(recyclerView, headerView);
            final int adjacentPosition = recyclerView.getChildAdapterPosition(adjacentChild);
            View adjacentHeaderView =
                    headerViewProvider.createItemView(recyclerView, adjacentPosition);
            offsetHeaderPosition(recyclerView, orientationProvider.getOrientation(recyclerView),
                    headerRect, headerView, adjacentChild, adjacentHeaderView);
        }
    }
}
