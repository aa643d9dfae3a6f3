/*
 * No-op ItemClickListener; subclass it and override only the callback you need.
 */
package ui.recycler5;

import android.view.View;

public class DefaultItemClickListener<T extends BaseRecyclerAdapter> implements ItemClickListener<T> {

    @Override
    public void onItemTap(T sender, View view, int position) {

    }

    @Override
    public void onItemClick(T sender, View view, int position) {

    }
}
