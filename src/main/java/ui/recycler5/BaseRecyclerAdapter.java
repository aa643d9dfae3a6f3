/*
 * Generic RecyclerView adapter base: subclasses create holders in onCreateItemView and bind them
 * in onBindItem, and may wire child views to an optional ItemClickListener. The constructor runs
 * initViews and then initStates, so those overrides run before the subclass's own field
 * initializers.
 */
package ui.recycler5;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<H> {

    protected List<T> items;
    private HashMap<String, Boolean> itemStates;
    private ItemClickListener itemClickListener;

    public BaseRecyclerAdapter(List<T> data) {
        // The caller's list is kept, not copied, so replaceData changes that same list.
        items = data == null ? new ArrayList<>() : data;
        initViews();
        initStates();
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        onBindItem(holder, position);
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemView(parent, viewType);
    }

    protected abstract H onCreateItemView(ViewGroup parent, int viewType);

    protected abstract void onBindItem(H holder, int position);

    protected void initViews() {

    }

    private void initStates() {
        itemStates = new HashMap<>();
        initItemStates();
    }

    public List<T> getData() {
        return items;
    }

    protected void initItemStates() {
        //子类去实现
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void replaceData(List<T> value) {
        // A null argument is ignored; otherwise the contents are swapped in place and the whole
        // list is redrawn.
        if (value != null) {
            this.items.clear();
            this.items.addAll(value);
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        // An out-of-range position or missing list gives null instead of throwing.
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public void setItemClickListener(ItemClickListener value) {
        itemClickListener = value;
    }

    private void onItemClick(View itemView, int position, View v) {
        ItemClickListener cli = this.itemClickListener;
        cli.onItemClick(this, itemView, position);
    }

    /*处理所有控件点击事件*/
    private void onItemClickInternal(int position, View view) {
        ItemClickListener cli = this.itemClickListener;
        cli.onItemTap(this, view, position);
    }

    /**
     * A listener is attached only if one is set before binding, and the position is captured at
     * bind time. This path calls onItemClick with the bound view.
     */
    protected void bindClickListener(View view, int position) {
        if (itemClickListener != null) {
            view.setOnClickListener(v -> {
                onItemClick(view, position, v);
            });
        }
    }


    protected void setOnItemClick(View view, int position) {
        // Same rule as bindClickListener, but it calls onItemTap with the view that was clicked.
        if (itemClickListener != null) {
            view.setOnClickListener(v -> {
                onItemClickInternal(position, v);
            });
        }
    }

}
