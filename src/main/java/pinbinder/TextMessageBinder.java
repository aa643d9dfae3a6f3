/*
 * Fills the shared row with the item's title and summary, each hidden when empty, and lets the
 * content run to any length.
 */
package pinbinder;

import android.content.Context;
import android.view.View;

import app.caltazo.viewholder.CalendarViewHolder2;
import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

/** A pinned text message: its sender line as the title, the text as the content. */
public class TextMessageBinder extends TextRowBinder {

    public TextMessageBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    public void bindContent(CalendarViewHolder2 holder, int position, PinItem item) {
        showText(holder.titleView, item.getTitle());
        // Lifts any line cap that a reused holder kept, such as the two lines ShareChatBinder
        // sets.
        holder.contentView.setMaxLines(Integer.MAX_VALUE);
        showText(holder.contentView, item.getSummary());
    }
}
