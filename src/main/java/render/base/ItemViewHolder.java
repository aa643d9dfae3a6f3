/*
 * Per-row item holder made by a binder: attach stores the row view, then runs onInitView, and the
 * owning RecyclerView holder supplies the position.
 */
package render.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder {
    public View itemView;
    protected RecyclerView.ViewHolder viewHolder;

    protected abstract void onInitView(View view);

    final void attach(View view) {
        setItemView(view);
        onInitView(view);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return this.viewHolder;
    }

    public int getPosition() {
        // Throws if setViewHolder has not been called.
        return this.viewHolder.getLayoutPosition();
    }

    protected void setItemView(View view) {
        this.itemView = view;
    }

    void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
