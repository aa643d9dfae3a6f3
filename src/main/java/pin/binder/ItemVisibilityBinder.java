/*
 * Binds the list footer: the holder is shown or hidden according to the visible flag of a
 * PinFooterItem. A no-op click listener is attached to the footer. No item listener is used.
 */
package pin.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.caltazo.viewholder.FootViewHolder;
import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

public class ItemVisibilityBinder extends BaseMessageBinder<FootViewHolder> {

    public ItemVisibilityBinder(Context context) {
        // The binder never needs an item listener, so it passes null to the base class.
        super(context, null);
    }

    @Override
    public void bind(@NonNull FootViewHolder holder, int position, @NonNull PinItem item) {
        // Items that are not PinFooterItem keep whatever visibility the holder already had.
        if (item instanceof CaltaZoAdapter.PinFooterItem) {
            if (((CaltaZoAdapter.PinFooterItem) item).visible) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
        // The base bind is not called here; click binding is invoked directly instead.
        bindClickListeners(holder, item);
    }

    @Override
    protected void bindClickListeners(FootViewHolder holder, PinItem item) {
        // The empty listener makes the footer clickable, so taps stop at it and do nothing.
        holder.itemView.setOnClickListener(view -> ignoreClick(view));
    }

    private static void ignoreClick(View view) {

    }

    @NotNull
    @Override
    public FootViewHolder createViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return FootViewHolder.FootViewHolderFactory.create(inflater, parent);
    }
}
