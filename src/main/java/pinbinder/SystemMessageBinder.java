package pinbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.caltazo.viewholder.CalendarViewHolder2;
import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

import pin.binder.BaseMessageBinder;

/** A pinned system message: its text alone, no sender. */
public class SystemMessageBinder extends BaseMessageBinder<CalendarViewHolder2> {

    public SystemMessageBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    public CalendarViewHolder2 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return CalendarViewHolder2.CalendarViewHolderFactory.create(inflater, parent);
    }

    @Override
    public void bindContent(CalendarViewHolder2 holder, int position, PinItem item) {
        holder.titleView.setVisibility(View.GONE);
        showText(holder.contentView, item.getSummary());
    }

    private static void showText(android.widget.TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
