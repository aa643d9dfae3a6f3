/*
 * Keeps its own copy of the items. getItemViewType asks the view type factory about each item.
 * onCreateViewHolder asks it for a holder factory for each new holder and remembers the pair, and
 * onBindViewHolder looks the pair up to bind. Replacing the items always redraws the whole list.
 */
package app.widget2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter whose rows come in several kinds: the view type factory names each item's view
 * type and makes the holder factory of a type. Each holder keeps the factory that made it, which
 * binds it again whenever it shows another item.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Names an item's view type and makes the factory of a type's holders. */
    public interface ViewTypeFactory<T> {
        /**
         * This is called once for each holder created, not once per type, so it may return a new
         * factory each time.
         */
        ItemHolderFactory<T, ? extends RecyclerView.ViewHolder> createItemFactory(int itemType);

        int getViewType(T item);
    }

    private final ViewTypeFactory<T> viewTypeFactory;
    private final List<T> items = new ArrayList<>();
    /**
     * Keyed by identity, so a holder that overrides equals still maps to its own factory. No entry
     * is removed while the adapter lives.
     */
    private final Map<RecyclerView.ViewHolder, ItemHolderFactory<T, RecyclerView.ViewHolder>> holderFactories =
            new IdentityHashMap<>();

    public MultiTypeAdapter(ViewTypeFactory<T> viewTypeFactory) {
        this.viewTypeFactory = viewTypeFactory;
    }

    public void setItems(List<? extends T> newItems) {
        items.clear();
        if (newItems != null) {
            // A null list empties the adapter.
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * This is the live list: changes made through it reach the adapter without any notify call.
     */
    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeFactory.getViewType(items.get(position));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHolderFactory<T, RecyclerView.ViewHolder> factory =
                (ItemHolderFactory<T, RecyclerView.ViewHolder>) viewTypeFactory.createItemFactory(viewType);
        RecyclerView.ViewHolder holder = factory.createViewHolder(LayoutInflater.from(parent.getContext()), parent);
        holderFactories.put(holder, factory);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolderFactory<T, RecyclerView.ViewHolder> factory = holderFactories.get(holder);
        // A holder this adapter did not create has no factory and stays unbound.
        if (factory != null) {
            factory.bind(holder, position, items.get(position));
        }
    }
}
