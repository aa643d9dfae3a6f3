/*
 * A static-only helper with a private constructor; its one method climbs the view's parents until
 * one is a RecyclerView.
 */
package render.base;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/** Finds the row holder that a clicked view belongs to. */
public final class AbstractEventMonitor {
    private AbstractEventMonitor() {
    }

    /** Walks up from the view to the child of its RecyclerView; null outside a binder row. */
    public static BinderViewHolder findBinderViewHolder(View view) {
        View row = view;
        while (row != null) {
            ViewParent parent = row.getParent();
            if (parent instanceof RecyclerView) {
                RecyclerView.ViewHolder holder = ((RecyclerView) parent).getChildViewHolder(row);
                // The first RecyclerView ends the search: a holder of another type gives null, and
                // outer lists are not checked.
                return holder instanceof BinderViewHolder ? (BinderViewHolder) holder : null;
            }
            row = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
