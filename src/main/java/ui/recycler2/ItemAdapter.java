/*
 * Adapts a list of ViewItem objects to a RecyclerView, handing each bind, payload update and
 * recycle callback to the item at that position. View types come from the items, and holders are
 * built by ViewItem's static factory from the layout registered for that type. The list is null
 * until setItems is called, so it must be set before the adapter is attached.
 */
package ui.recycler2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class ItemAdapter<Item extends ViewItem> extends RecyclerView.Adapter<ItemViewHolder> {

    public List<Item> items;

    private RecyclerView recyclerView;

    public ItemAdapter() {
        this(false);
    }

    /**
     * When stable ids are on, RecyclerView calls getItemId, which asks each item; ViewItem's
     * default returns -1 unless a subclass overrides it.
     */
    public ItemAdapter(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which the superclass routes to the
        // two-argument onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            items.get(position).bindPayloads(holder, position, payloads);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewItem.createViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
        // After a removal the holder's position can be NO_POSITION (-1) or past the end of the
        // list, so the bounds check skips the callback instead of throwing.
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= items.size()) return;
        items.get(position).onRecycled(holder, position);
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    @Override
    public final int getItemViewType(int position) {
        Item item = items.get(position);
        // Items learn their adapter here, before any bind, so ViewItem.getAdapter and its helpers
        // return null until RecyclerView has asked for that item's view type.
        item.adapter = this;
        return item.getViewType();
    }

    public List<Item> getItems() {
        // Callers get a read-only view of the live list, which still shows later changes made to
        // that list.
        return Collections.unmodifiableList(items);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
}
