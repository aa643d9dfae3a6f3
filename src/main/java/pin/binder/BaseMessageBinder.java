/*
 * Provides the shared binding steps for pin list cells. bind runs bindContent, then attaches the
 * row's tap and long press to the listener. bindPinInfo, buildMenuConfig and bindFooter are
 * helpers for subclasses to call. Each listener call is skipped when no listener was given.
 */
package pin.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.pin.PinModule;
import com.ss.android.lark.pin.R;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;
import com.ss.android.lark.utils.TimeFormatUtils;

import app.feed.bucket.PinItem;
import app.lang.HookManager;
import app.text.span2.MessageMenuConfig;
import app.widget2.ItemHolderFactory;

/**
 * The base of the pin list's cells: a bind draws the content, then sets the row's tap (to the
 * listener's item click) and long press (to its menu).
 */
public abstract class BaseMessageBinder<VH extends RecyclerView.ViewHolder> extends ItemHolderFactory<PinItem, VH> {

    protected final Context context;
    protected final CaltaZoAdapter.PinItemListener listener;

    /**
     * On: the cell shows its text in the light text view, formatted beforehand by the navigator
     * (the pin module's light text setting when the cell was made); off: drawn from the rich text.
     */
    protected boolean bilingualSetTime = PinModule.getInstance().pinActionHandler.isLightTextMode();

    public BaseMessageBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void bind(VH holder, int position, PinItem item) {
        // Content comes first and listeners second, so any tap or long press listener that
        // bindContent sets on itemView is replaced.
        bindContent(holder, position, item);
        bindClickListeners(holder, item);
    }

    /** The content of the cell; the cells that draw it through a helper override this. */
    public void bindContent(VH holder, int position, PinItem item) {
    }

    protected void bindClickListeners(VH holder, PinItem item) {
        // The item is captured on each bind, so a recycled row reports the item it was last bound
        // to.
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

    /** How the text of the pin's message is laid out for its menu: compact rows show the first line. */
    protected MessageMenuConfig buildMenuConfig(PinItem item, Object content) {
        return new MessageMenuConfig(item.getMessage().getId(), item.isCompact());
    }

    /**
     * The row's footer line (a text view with id pin_footer, when the holder has one): who
     * pinned it and when the message was sent; hidden when there is neither.
     */
    protected void bindFooter(VH holder, PinItem item) {
        TextView footer = holder.itemView.findViewById(R.id.pin_footer);
        if (footer == null) {
            return;
        }
        long createTime = item.getMessage().getCreateTime();
        // createTime is in seconds and is converted to milliseconds; zero or negative means no
        // time. The two flags pass the absolute-time setting and whether the language is English.
        String time = createTime <= 0 ? "" : TimeFormatUtils.formatRelativeTime(context, createTime * 1000L,
                PinModule.getInstance().pinActionHandler.isShowAbsoluteTime(), HookManager.getInstance().getLanguageDependency().isEn());
        String title = item.getTitle() == null ? "" : item.getTitle();
        // The separator appears only when both parts exist: title T and time 5m give "T · 5m", and
        // a time alone gives "5m".
        String text = title.isEmpty() || time.isEmpty() ? title + time : title + " · " + time;
        footer.setText(text);
        // When both parts are empty the text is empty, and GONE removes the footer from the
        // layout.
        footer.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    protected View.OnLongClickListener createLongClickListener(PinItem item) {
        // Consumes the long press only when a listener exists and returns true; otherwise the
        // event passes on.
        return v -> listener != null && listener.onItemLongClick(v, item);
    }
}
