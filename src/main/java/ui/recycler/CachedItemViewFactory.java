/*
 * Builds a measured, laid-out item view for an adapter position and keeps it keyed by the
 * adapter's item id, so a repeat request for the same id returns the same View without rebinding.
 * On a miss it runs the adapter's create and bind, adds wrap-content layout params if none exist,
 * measures the view against the parent along the axis the orientation helper reports, then lays it
 * out at the origin.
 */
package ui.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import sticky.header.RecyclerAdapter;
import ui.layout.LayoutOrientation;

public class CachedItemViewFactory implements ItemViewFactory {
    private final RecyclerAdapter adapter;
    private final LayoutOrientation orientation;
    /**
     * Entries are added on each miss and never removed here, so a cached view keeps the data it
     * was first bound with.
     */
    private final LongSparseArray<View> itemViewCache = new LongSparseArray<>();

    public CachedItemViewFactory(RecyclerAdapter adapter, LayoutOrientation orientation) {
        this.adapter = adapter;
        this.orientation = orientation;
    }

    @Override
    public View createItemView(RecyclerView parent, int position) {
        long id = adapter.getItemId(position);
        View itemView = itemViewCache.get(id);

        if (itemView == null) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent);
            adapter.bindViewHolder(holder, position);
            itemView = holder.itemView;

            // getChildMeasureSpec below reads width and height from these params, so they must not
            // be null.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The axis across the scroll direction is fixed to the parent's size; the other one is left free.
            int widthSpec;
            int heightSpec;

            if (orientation.getOrientation(parent) == OrientationHelper.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(
                        parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(
                        parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(
                        parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(
                        parent.getHeight(), View.MeasureSpec.EXACTLY);
            }

            // Parent padding is subtracted from the parent spec: in a vertical list 1080 wide with
            // 16 padding on each side, a MATCH_PARENT child gets EXACTLY 1048 and a WRAP_CONTENT
            // child gets AT_MOST 1048.
            itemView.measure(
               ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    itemView.getLayoutParams().width),
               ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    itemView.getLayoutParams().height)
            );

            // Gives the view bounds starting at 0,0; the view is not added to parent here.
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());

            itemViewCache.put(id, itemView);
        }

        return itemView;
    }
}
