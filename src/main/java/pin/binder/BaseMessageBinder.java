package pin.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.pin.impl.CaltaZoAdapter;

import app.feed.bucket.PinItem;
import app.widget2.ItemHolderFactory;

/**
 * The base of the pin list's cells: a bind draws the content, then sets the row's tap (to the
 * listener's item click) and long press (to its menu).
 */
public abstract class BaseMessageBinder<VH extends RecyclerView.ViewHolder> extends ItemHolderFactory<PinItem, VH> {

    protected final Context context;
    protected final CaltaZoAdapter.PinItemListener listener;

    public BaseMessageBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void bind(VH holder, int position, PinItem item) {
        bindContent(holder, position, item);
        bindClickListeners(holder, item);
    }

    /** The content of the cell; the cells that draw it through a helper override this. */
    public void bindContent(VH holder, int position, PinItem item) {
    }

    protected void bindClickListeners(VH holder, PinItem item) {
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, item);
        });
        holder.itemView.setOnLongClickListener(createLongClickListener(item));
    }

    /** The pin's own marks on the row: its title read out, and its highlight. */
    protected void bindPinInfo(VH holder, PinItem item) {
        holder.itemView.setContentDescription(item.getTitle());
        holder.itemView.setSelected(item.isHighlighted());
    }

    protected View.OnLongClickListener createLongClickListener(PinItem item) {
        return v -> listener != null && listener.onItemLongClick(v, item);
    }
}
