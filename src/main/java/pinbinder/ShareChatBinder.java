/*
 * Fills the shared title-and-text row for a shared chat; showText hides the title or the content
 * when its text is empty.
 */
package pinbinder;

import android.content.Context;
import android.view.View;

import app.caltazo.viewholder.CalendarViewHolder2;
import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

/** A pinned shared chat: the chat's name as the title, the message's digest below it. */
public class ShareChatBinder extends TextRowBinder {

    public ShareChatBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    public void bindContent(CalendarViewHolder2 holder, int position, PinItem item) {
        showText(holder.titleView, item.getChatName());
        // The cap is set on every bind because holders are reused: TextMessageBinder lifts it to
        // Integer.MAX_VALUE on the same view type.
        holder.contentView.setMaxLines(2);
        showText(holder.contentView, item.getSummary());
    }
}
