/*
 * Flattens the groups into RecyclerView positions by walking them from the start on every lookup,
 * so each call costs time linear in the number of groups. getItemViewType records which kind of
 * row each view type came from, and onCreateViewHolder uses that record to pick the header, child
 * or footer layout; binding locates the position again and hands it to the matching bind method.
 */
package component;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grouped list: each group shows an optional header, its children and an optional footer, one
 * after the other. Subclasses say how many groups and children there are, each row's view type
 * and, for a view type, its layout; then bind the rows.
 */
public abstract class ComponentAdapter extends RecyclerView.Adapter<ComponentViewHolder> {
    /**
     * Row kinds are kept apart from the subclass's view types, which may be any ints.
     */
    private static final int HEADER = 0;
    private static final int CHILD = 1;
    private static final int FOOTER = 2;

    protected final Context context;
    /** Which kind of row (header, child, footer) each view type given out so far is. */
    private final SparseIntArray kinds = new SparseIntArray();

    public ComponentAdapter(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int group);

    public abstract boolean hasHeader(int group);

    public abstract boolean hasFooter(int group);

    public abstract int getHeaderViewType(int group);

    public abstract int getChildViewType(int group, int child);

    public abstract int getFooterViewType(int group);

    public abstract int getHeaderLayoutId(int viewType);

    public abstract int getChildLayoutId(int viewType);

    public abstract int getFooterLayoutId(int viewType);

    public abstract void bindHeaderViewHolder(ComponentViewHolder holder, int group);

    public abstract void bindChildViewHolder(ComponentViewHolder holder, int group, int child);

    public abstract void bindFooterViewHolder(ComponentViewHolder holder, int group);

    /**
     * A group's row span; for example, a header, three children and no footer span 4 rows.
     */
    private int rowsOf(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildCount(group) + (hasFooter(group) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += rowsOf(group);
        }
        return count;
    }

    /** The row at [position]: {group, kind, child index}. */
    private int[] locate(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            int rows = rowsOf(group);
            // Example: with groups of 4 and 2 rows, position 5 skips the first group (start
            // becomes 4) and lands at offset 1 of the second.
            if (position < start + rows) {
                int offset = position - start;
                if (hasHeader(group)) {
                    if (offset == 0) {
                        return new int[] {group, HEADER, -1};
                    }
                    // Child indexes start after the header, so offset 1 in a group with a header
                    // is child 0.
                    offset--;
                }
                if (offset < getChildCount(group)) {
                    return new int[] {group, CHILD, offset};
                }
                // Anything past the children must be the footer, because the offset is below the
                // span.
                return new int[] {group, FOOTER, -1};
            }
            start += rows;
        }
        // Reached when the position is at least the item count.
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        int[] row = locate(position);
        int viewType;
        if (row[1] == HEADER) {
            viewType = getHeaderViewType(row[0]);
        } else if (row[1] == CHILD) {
            viewType = getChildViewType(row[0], row[2]);
        } else {
            viewType = getFooterViewType(row[0]);
        }
        // Each view type must belong to one kind only: a type reused for both a header and a child
        // keeps whichever kind was asked for last.
        kinds.put(viewType, row[1]);
        return viewType;
    }

    @NonNull
    @Override
    public ComponentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type that getItemViewType never returned falls back to the child layout.
        int kind = kinds.get(viewType, CHILD);
        int layoutId = kind == HEADER ? getHeaderLayoutId(viewType)
                : kind == FOOTER ? getFooterLayoutId(viewType) : getChildLayoutId(viewType);
        return new ComponentViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ComponentViewHolder holder, int position) {
        // Binding recomputes the row instead of caching it, so it follows data changes made
        // between calls.
        int[] row = locate(position);
        if (row[1] == HEADER) {
            bindHeaderViewHolder(holder, row[0]);
        } else if (row[1] == CHILD) {
            bindChildViewHolder(holder, row[0], row[2]);
        } else {
            bindFooterViewHolder(holder, row[0]);
        }
    }
}
