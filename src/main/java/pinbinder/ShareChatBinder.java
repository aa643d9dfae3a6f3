package pinbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.caltazo.viewholder.CalendarViewHolder2;
import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

import pin.binder.BaseMessageBinder;

/** A pinned shared chat: the chat's name as the title, the message's digest below it. */
public class ShareChatBinder extends BaseMessageBinder<CalendarViewHolder2> {

    public ShareChatBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    public CalendarViewHolder2 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return CalendarViewHolder2.CalendarViewHolderFactory.create(inflater, parent);
    }

    @Override
    public void bindContent(CalendarViewHolder2 holder, int position, PinItem item) {
        showText(holder.titleView, item.getChatName());
        holder.contentView.setMaxLines(2);
        showText(holder.contentView, item.getSummary());
    }

    private static void showText(android.widget.TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
