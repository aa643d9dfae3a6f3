/*
 * Fills the shared row with the message summary alone, hiding the content too when the summary is
 * empty.
 */
package pinbinder;

import android.content.Context;
import android.view.View;

import app.caltazo.viewholder.CalendarViewHolder2;
import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

/** A pinned system message: its text alone, no sender. */
public class SystemMessageBinder extends TextRowBinder {

    public SystemMessageBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    public void bindContent(CalendarViewHolder2 holder, int position, PinItem item) {
        // The title is hidden explicitly because a reused holder may have shown one; the other
        // text binders turn it back on through showText.
        holder.titleView.setVisibility(View.GONE);
        showText(holder.contentView, item.getSummary());
    }
}
