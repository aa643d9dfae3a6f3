/*
 * Base for one row type, where subclasses supply the binding. Each constructor call registers its
 * layout under a view type in a static table shared by all items. createViewHolder later reads
 * that table to inflate rows. The adapter helpers only work once ItemAdapter has set the adapter
 * field.
 */
package ui.recycler2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import view.ApiProxy;

public abstract class ViewItem<T extends ViewItem> {
    // view type -> layout id
    private static final SparseIntArray layoutIds = new SparseIntArray();
    private static final SparseArray<View> viewCache = new SparseArray<>();
    ItemAdapter<T> adapter;

    public ItemAdapter<T> getAdapter() {
        return adapter;
    }

    public int getItemCount2() {
        return getAdapter().getItemCount();
    }

    public int getPosition() {
        // indexOf compares with equals, so it returns the first equal item's position, or -1 if
        // the item is absent.
        return getAdapter().getItems().indexOf(this);
    }

    public List<T> getItems2() {
        return getAdapter().getItems();
    }

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public long getItemId() {
        return -1;
    }

    public ViewItem(int layoutId) {
        viewType = toViewType(layoutId);
        layoutIds.put(viewType, layoutId);
    }

    // the view type combines the layout id with the item class
    private int toViewType(int layoutId) {
        // Example: layout id 100 with a class hash of 5 gives view type 105.
        return layoutId + getClass().hashCode();
    }

    public boolean matchesViewType(int layoutId) {
        return viewType == toViewType(layoutId);
    }

    static ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // -1 marks an unregistered type, and then a view already held in viewCache is used.
        int id = layoutIds.get(viewType, -1);
        if (id != -1) {
            return new ItemViewHolder(
                    ApiProxy.inflateView(LayoutInflater.from(parent.getContext()), id, parent, false));
        } else {
            View view = viewCache.get(viewType);
            if (view == null)
                throw new RuntimeException("onCreateViewHolder: get holder from view type failed.");

            return new ItemViewHolder(view);
        }
    }

    void bindViewHolder(ItemViewHolder holder, int position) {
        // Clearing the listeners first keeps a reused holder from firing the previous item's click
        // handlers when bind sets none.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
        bind(holder, position);
    }

    public abstract void bind(ItemViewHolder holder, int position);

    public void bindPayloads(ItemViewHolder holder, int position, List<Object> payloads) {
    }

    public void onRecycled(ItemViewHolder holder, int position) {
    }
}
