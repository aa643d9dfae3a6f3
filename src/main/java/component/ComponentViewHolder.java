/*
 * Caches the row's child views by id so that repeated lookups during binding skip findViewById.
 */
package component;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row of a grouped (header, children, footer) list; finds its child views by id once and
 * keeps them.
 */
public class ComponentViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ComponentViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's child view with the id, or null when there is none. */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // Misses are not cached, so an absent id is searched again on each call, and views
            // added later can still be found.
            if (view != null) {
                views.put(id, view);
            }
        }
        return view;
    }
}
