/*
 * Item decoration that pins group headers in a RecyclerView: getItemOffsets opens a gap before
 * each item that starts a header group, and onDrawOver paints headers into those gaps or at the
 * leading edge. The adapter's getItemId defines the groups, a header view factory supplies the
 * views, StickyHeaderHelper decides group starts, pinning and each header rect, and
 * HeaderOffsetProvider draws the view. All of them share one LayoutOrientation and one
 * InsetsCalculator built by the constructor chain.
 */
package sticky.header;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.insets.InsetsCalculator;
import ui.layout.DefaultLayoutOrientation;
import ui.layout.LayoutOrientation;
import ui.offset.HeaderOffsetProvider;
import ui.recycler.CachedItemViewFactory;
import ui.recycler.ItemViewFactory;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderHelper stickyHelper;

    private final RecyclerAdapter adapter;
    private final ItemViewFactory headerViewProvider;

    //    提供 item 是否反向排列, 以及 VERTICAL / HORIZONTAL 方向
    private final LayoutOrientation orientationProvider;

    //    负责将 header 绘制到 canvas 上
    private final HeaderOffsetProvider offsetProvider;

    /**
     * 用于计算 单元 的偏移数值
     */
    private final InsetsCalculator insetsCalculator;
    /**
     * One Rect per adapter position that has drawn a header, created lazily and reused in later
     * frames, so drawing allocates only for new positions.
     */
    private final SparseArray<Rect> headerRects = new SparseArray<>();
    /**
     * Scratch rect refilled by setHeaderOffset before each read.
     */
    private final Rect headerInsets = new Rect();

    /**
     * The sole public constructor: it supplies default orientation and insets helpers and no
     * callback, then the private chain builds the offset provider, a CachedItemViewFactory and the
     * helper from these same instances.
     */
    public StickyHeaderDecoration(RecyclerAdapter adapter) {
        this(adapter, new DefaultLayoutOrientation(), new InsetsCalculator(), null);
    }

    private StickyHeaderDecoration(RecyclerAdapter adapter,
                                   LayoutOrientation orientationProvider,
                                   InsetsCalculator insetsCalculator, StickyHeaderCallback callback) {
        this(adapter, orientationProvider, insetsCalculator,
                new HeaderOffsetProvider(orientationProvider),
                new CachedItemViewFactory(adapter, orientationProvider),
                callback);
    }

    private StickyHeaderDecoration(RecyclerAdapter adapter,
                                   LayoutOrientation orientationProvider,
                                   InsetsCalculator insetsCalculator,
                                   HeaderOffsetProvider offsetProvider,
                                   ItemViewFactory headerViewProvider,
                                   StickyHeaderCallback callback) {
        this(adapter, offsetProvider, orientationProvider, insetsCalculator,
                headerViewProvider,
                new StickyHeaderHelper(adapter, headerViewProvider, orientationProvider, insetsCalculator),
                callback);
    }

    private StickyHeaderDecoration(RecyclerAdapter adapter, HeaderOffsetProvider offsetProvider,
                                   LayoutOrientation orientationProvider,
                                   InsetsCalculator insetsCalculator,
                                   ItemViewFactory headerViewProvider,
                                   StickyHeaderHelper stickyHelper,
                                   StickyHeaderCallback callback) {
        this.adapter = adapter;
        this.headerViewProvider = headerViewProvider;
        this.orientationProvider = orientationProvider;
        this.offsetProvider = offsetProvider;
        this.insetsCalculator = insetsCalculator;
        this.stickyHelper = stickyHelper;
    }

    /**
     * Writes only the leading side: top for vertical lists, left otherwise. For example, a header
     * 40 high with insets of 4 at top and 4 at bottom gives offsets.top = 48.
     */
    private void setHeaderOffset(Rect offsets, View header, int orientation) {
        insetsCalculator.getInsets(headerInsets, header);
        if (orientation == LinearLayoutManager.VERTICAL) {
            offsets.top = header.getHeight() + headerInsets.top + headerInsets.bottom;
        } else {
            offsets.left = header.getWidth() + headerInsets.left + headerInsets.right;
        }
    }

    /**
     * Uses the same factory as StickyHeaderHelper, so measuring and drawing work with the header
     * view returned for that position.
     */
    public View getHeaderView(RecyclerView parent, int position) {
        return headerViewProvider.createItemView(parent, position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // The default implementation sets outRect to zero, so only the side written by
        // setHeaderOffset is non-zero.
        super.getItemOffsets(outRect, view, parent, state);

        final int adapterPosition = parent.getChildAdapterPosition(view);
        // Children with no adapter position, such as ones being removed, get no gap.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        final boolean reverseLayout = orientationProvider.isReverseLayout(parent);
        // Only the first item of each group gets the gap that its unpinned header is drawn into.
        if (stickyHelper.isHeaderPosition(adapterPosition, reverseLayout)) {
            final View headerView = getHeaderView(parent, adapterPosition);
            setHeaderOffset(outRect, headerView, orientationProvider.getOrientation(parent));
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        final int childCount = parent.getChildCount();
        // Drawing in onDrawOver puts headers above item content; nothing is drawn when there are
        // no children or the adapter is empty.
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final int adapterPosition = parent.getChildAdapterPosition(child);
            if (adapterPosition == RecyclerView.NO_POSITION) {
                continue;
            }
            // Draw a header if it is currently pinned or if this child starts a new header group
            final boolean isHeaderPinned = stickyHelper.isHeaderPinned(child,
                    orientationProvider.getOrientation(parent), adapterPosition);
            // isHeaderPinned holds for any child at or past its leading inset that has a header
            // id, so the header of the group under the leading edge is drawn even when that child
            // is in the middle of its group.
            if (!isHeaderPinned && !stickyHelper.isHeaderPosition(adapterPosition,
                    orientationProvider.isReverseLayout(parent))) {
                continue;
            }
            final View headerView = headerViewProvider.createItemView(parent, adapterPosition);
            // Reuse this position's cached rect, adding one the first time; getHeaderOffsets
            // overwrites it fully each frame.
            Rect headerRect = headerRects.get(adapterPosition);
            if (headerRect == null) {
                headerRect = new Rect();
                headerRects.put(adapterPosition, headerRect);
            }
            // Retrieve the offsets for the header
            stickyHelper.getHeaderOffsets(headerRect, parent, headerView, child, isHeaderPinned);
            // Finally, draw the header view
            offsetProvider.drawHeader(parent, canvas, headerView, headerRect);
        }
    }
}
