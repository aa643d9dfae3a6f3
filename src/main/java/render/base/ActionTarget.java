/*
 * The composite holder keeps two maps with the same keys. childBinders, set from outside, says
 * which binder goes with which child view id, and childItems is built from it whenever an item
 * view is set.
 */
package render.base;

import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

/**
 * The view holder of a {@link CompositeItemBinder} row: one child holder per child binder, each
 * attached to the child view whose id the binder was added under.
 */
public abstract class ActionTarget extends ItemViewHolder {
    SparseArray<Pair<Integer, ItemBinder>> childBinders = new SparseArray<>();
    SparseArray<Pair<Integer, ItemViewHolder>> childItems = new SparseArray<>();

    /**
     * Must be called before setItemView; replacing the binders later doesn't rebuild child holders
     * already made.
     */
    void setChildBinders(SparseArray<Pair<Integer, ItemBinder>> childBinders) {
        this.childBinders = childBinders;
    }

    @Override
    protected void setItemView(View view) {
        super.setItemView(view);
        childItems = new SparseArray<>();
        for (int i = 0; i < childBinders.size(); i++) {
            Pair<Integer, ItemBinder> pair = childBinders.valueAt(i);
            ItemViewHolder child = pair.second.createViewHolder();
            child.setViewHolder(viewHolder);
            child.attach(view.findViewById(pair.first));
            childItems.put(childBinders.keyAt(i), new Pair<>(pair.first, child));
        }
    }
}
