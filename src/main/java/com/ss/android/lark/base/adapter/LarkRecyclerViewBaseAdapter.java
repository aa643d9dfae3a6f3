/*
 * A base adapter that owns its item list. The item count and lookups come from that list, and
 * appends notify only the inserted range.
 */
package com.ss.android.lark.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A RecyclerView adapter over a list of items it holds; subclasses make and bind the views. */
public abstract class LarkRecyclerViewBaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Appends the items (none for null) and shows them. */
    public void addAll(Collection<? extends T> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        // The old size is where the new items begin: with 3 items held and 2 added, rows 3 and 4
        // are announced.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }
}
