/*
 * MultiTypeAdapter calls createViewHolder once for each new holder, and calls bind each time that
 * holder shows an item, passing the position and the item.
 */
package app.widget2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Makes and binds the view holder of one view type of a list with several row kinds. */
public abstract class ItemHolderFactory<T, VH extends RecyclerView.ViewHolder> {

    protected abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(VH holder, int position, T item);
}
