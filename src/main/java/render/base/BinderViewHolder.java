/*
 * RecyclerView holder tying a row view to its binder, its lazily created item holder, and a
 * payload handed to child click listeners.
 */
package render.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BinderViewHolder<VH extends ItemViewHolder> extends RecyclerView.ViewHolder {
    public ItemBinder binder;
    public VH item;
    Object payload;

    public BinderViewHolder(View view, ItemBinder itemBinder) {
        super(view);
        this.binder = itemBinder;
    }

    public void setBinder(ItemBinder itemBinder) {
        this.binder = itemBinder;
    }

    public void setPayload(Object obj) {
        this.payload = obj;
    }
}
