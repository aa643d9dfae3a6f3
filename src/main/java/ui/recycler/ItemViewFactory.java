/*
 * Contract for turning an adapter position into a View for the given RecyclerView.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemViewFactory {
    View createItemView(RecyclerView parent, int position);
}
