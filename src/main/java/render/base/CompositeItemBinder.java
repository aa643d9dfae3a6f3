/*
 * Binds one value into several child binders that share a single row, each child keyed by an id
 * and tied to a view id inside that row. Children are registered through addChild or
 * addChildBinder before binding, and the first one added becomes the primary binder, whose value
 * class and view type the composite reports as its own. bindItem binds every child, tags each
 * child view with its key and routes clicks to this binder's onClick and onLongClick. Those
 * handlers find the child by that tag and forward the event to the child's listener. The
 * childBinders array is handed to each created holder, so holder and binder read the same map.
 */
package render.base;

import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import app.report7.ModuleLogger;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.widgets.R;

public abstract class CompositeItemBinder<Value, VH extends ActionTarget> extends ItemBinder<Value, VH> implements View.OnClickListener, View.OnLongClickListener {
    private ItemBinder<Value, ? extends ItemViewHolder> primaryBinder;
    /**
     * Maps a child key to a pair of view id and binder; addChild uses the key as the view id too,
     * so key 7 stores (7, binder).
     */
    SparseArray<Pair<Integer, ItemBinder>> childBinders = new SparseArray<>();
    /**
     * Default listener for children that have none: it gets the row's holder from
     * AbstractEventMonitor.findBinderViewHolder and re-raises the event on this composite with the
     * row's item holder instead of the child's.
     */
    ItemListener<Value> childListener = new ItemListener<Value>() {

        @Override
        public boolean onItemLongClick(ItemBinder itemBinder, ItemViewHolder itemViewHolder, Value value) {
            BinderViewHolder findBinderViewHolder = AbstractEventMonitor.findBinderViewHolder(itemViewHolder.itemView);
            if (findBinderViewHolder != null) {
                return CompositeItemBinder.this.notifyLongClick((VH) findBinderViewHolder.item, value);
            }
            return false;
        }

        @Override
        public void onItemClick(ItemBinder itemBinder, ItemViewHolder itemViewHolder, Value value) {
            BinderViewHolder findBinderViewHolder = AbstractEventMonitor.findBinderViewHolder(itemViewHolder.itemView);
            if (findBinderViewHolder != null) {
                CompositeItemBinder.this.notifyClick((VH) findBinderViewHolder.item, value);
            }
        }
    };

    /**
     * Subclass hook for binding the whole row; bindItem calls it only after every child has been
     * bound.
     */
    public abstract void onBindComposite(VH vh, Value value);

    @Override
    protected VH createViewHolder() {
        VH vh = super.createViewHolder();
        // Shares this binder's child map with the holder, so onClick and onLongClick can resolve
        // children from the holder alone.
        vh.setChildBinders(this.childBinders);
        return vh;
    }

    @Override
    public void onViewRecycled(VH vh) {
        super.onViewRecycled(vh);
        int size = this.childBinders.size();
        for (int i = 0; i < size; i++) {
            int keyAt = this.childBinders.keyAt(i);
            Pair<Integer, ItemBinder> valueAt = this.childBinders.valueAt(i);
            // Only children whose item holder is present in childItems are recycled; keys missing
            // there are skipped.
            if (vh.childItems.get(keyAt) != null) {
                valueAt.second.onViewRecycled(vh.childItems.get(keyAt).second);
            }
        }
    }

    @Override
    protected Class<?> resolveValueClass() {
        // Delegates to the primary child when one exists, so the composite does not need its own
        // value type argument; with no children it falls back to the generic superclass lookup.
        ItemBinder<Value, ? extends ItemViewHolder> itemBinder = this.primaryBinder;
        if (itemBinder != null) {
            return itemBinder.getValueClass();
        }
        return super.resolveValueClass();
    }

    @Override
    public void onClick(View view) {
        // The cell tag holds the child key set in bindItem; an untagged view makes this unboxing
        // throw.
        int intValue = (Integer) view.getTag(R.id.hive_cell_tag);
        BinderViewHolder findBinderViewHolder = AbstractEventMonitor.findBinderViewHolder(view);
        if (findBinderViewHolder != null && findBinderViewHolder.item != null) {
            ActionTarget actionTarget = (ActionTarget) findBinderViewHolder.item;
            if (actionTarget.childBinders.get(intValue) != null) {
                // Forwards to the child binder with the child's own item holder and the row
                // payload, not the bound value.
                actionTarget.childBinders.get(intValue).second.notifyClick(actionTarget.childItems.get(intValue).second, findBinderViewHolder.payload);
                return;
            }
            // An unknown key is reported and logged, and the click is dropped.
            String str = "click, not find hiveId corresponding value ,hiveId: " + intValue;
            ModuleLogger.reportError("modules/platform-feature/widget/", "HiveGroupCell", "162");
            Log.e("HiveGroupCell", str);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int intValue = (Integer) view.getTag(R.id.hive_cell_tag);
        BinderViewHolder findBinderViewHolder = AbstractEventMonitor.findBinderViewHolder(view);
        // With no holder or no item holder yet, the long click is not consumed.
        if (findBinderViewHolder == null || findBinderViewHolder.item == null) {
            return false;
        }
        ActionTarget actionTarget = (ActionTarget) findBinderViewHolder.item;
        if (actionTarget.childBinders.get(intValue) != null) {
            return actionTarget.childBinders.get(intValue).second.notifyLongClick(actionTarget.childItems.get(intValue).second, findBinderViewHolder.payload);
        }
        String str = " longClick, not find hiveId corresponding value ,hiveId: " + intValue;
        ModuleLogger.reportError("modules/platform-feature/widget/", "HiveGroupCell", "179");
        Log.e("HiveGroupCell", str);
        return false;
    }

    @Override
    public int getItemViewType() {
        ItemBinder<Value, ? extends ItemViewHolder> itemBinder = this.primaryBinder;
        // Reports the primary child's view type, so the composite and that child share one
        // RecyclerView view type; with no children it uses this class's hash.
        if (itemBinder != null) {
            return itemBinder.getItemViewType();
        }
        return super.getItemViewType();
    }

    protected CompositeItemBinder addChildBinder(int i, Pair<Integer, ItemBinder> pair) {
        // Keys must be unique: a second child under the same key throws IllegalStateException. A
        // child that already has a listener keeps it, and only the first child added becomes
        // primary.
        if (this.childBinders.indexOfKey(i) < 0) {
            this.childBinders.put(i, pair);
            if (pair.second.listener == null) {
                pair.second.setListener(this.childListener);
            }
            if (this.primaryBinder == null) {
                this.primaryBinder = pair.second;
            }
            return this;
        }
        throw new IllegalStateException("multi child component with same hiveId");
    }

    protected CompositeItemBinder addChild(int i, ItemBinder itemBinder) {
        return addChildBinder(i, new Pair<>(i, itemBinder));
    }

    public ItemBinder<Value, ? extends ItemViewHolder> getPrimaryBinder() {
        return this.primaryBinder;
    }

    public int getPrimaryKey() {
        // Linear scan for the key whose binder is the primary one; returns -1 when no child has
        // been added.
        for (int i = 0; i < this.childBinders.size(); i++) {
            if (this.childBinders.valueAt(i).second == this.primaryBinder) {
                return this.childBinders.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    public void bindItem(VH vh, Value value) {
        int size = this.childBinders.size();
        for (int i = 0; i < size; i++) {
            int keyAt = this.childBinders.keyAt(i);
            Pair<Integer, ItemBinder> valueAt = this.childBinders.valueAt(i);
            int intValue = valueAt.first;
            ItemBinder itemBinder = valueAt.second;
            // Each child binds the same value into its own item holder, which assumes childItems
            // has an entry for every key.
            itemBinder.bindItem(vh.childItems.get(keyAt).second, value);
            // The child's view is found by the pair's view id and tagged with its key, which is
            // how onClick maps a view back to its child.
            View findViewById = vh.itemView.findViewById(intValue);
            findViewById.setTag(R.id.hive_cell_tag, Integer.valueOf(keyAt));
            // A child that fills the whole row gets no handlers here. Every other child gets this
            // binder as its click and long-click handler, plus a listener that re-raises its
            // events on the composite, replacing any listener set earlier.
            if (vh.itemView != findViewById) {
                findViewById.setOnClickListener(this);
                findViewById.setOnLongClickListener(this);
                itemBinder.setListener(new ItemListener<Value>() {

                    @Override
                    public boolean onItemLongClick(ItemBinder itemBinder, ItemViewHolder itemViewHolder, Value value) {
                        BinderViewHolder findBinderViewHolder = AbstractEventMonitor.findBinderViewHolder(itemViewHolder.itemView);
                        if (findBinderViewHolder != null) {
                            return CompositeItemBinder.this.notifyLongClick((VH) findBinderViewHolder.item, value);
                        }
                        return false;
                    }

                    @Override
                    public void onItemClick(ItemBinder itemBinder, ItemViewHolder itemViewHolder, Value value) {
                        BinderViewHolder findBinderViewHolder = AbstractEventMonitor.findBinderViewHolder(itemViewHolder.itemView);
                        if (findBinderViewHolder != null) {
                            CompositeItemBinder.this.notifyClick((VH) findBinderViewHolder.item, value);
                        }
                    }
                });
            }
        }
        // Called last, so anything the subclass sets on the views overrides what the children
        // bound.
        onBindComposite(vh, value);
    }
}
