/*
 * Fills the shared row for an item that no other binder handles, with the item's title over a
 * fixed notice.
 */
package pinbinder;

import android.content.Context;

import app.caltazo.viewholder.CalendarViewHolder2;
import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.R;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;
import com.ss.android.lark.utils.UIHelper;

/** A pinned message that no cell can draw: a line saying so; taps do nothing. */
public class UnknownMessageBinder extends TextRowBinder {

    public UnknownMessageBinder(Context context) {
        // No listener is passed to the base.
        super(context, null);
    }

    @Override
    public void bindContent(CalendarViewHolder2 holder, int position, PinItem item) {
        showText(holder.titleView, item.getTitle());
        // The content is always the unsupported-message string, so it shows on every bind; only
        // the title depends on the item.
        showText(holder.contentView, UIHelper.getString(R.string.Lark_Pin_UnsupportedMessage));
    }
}
