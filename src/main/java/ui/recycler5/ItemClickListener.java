/*
 * Adapter click callbacks: onItemTap for tapped child views, onItemClick for item views.
 */
package ui.recycler5;

import android.view.View;

public interface ItemClickListener<T extends BaseRecyclerAdapter> {
    void onItemTap(T sender, View view, int position);
    void onItemClick(T sender, View view, int position);
}
