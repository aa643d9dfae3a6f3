package pinbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.caltazo.viewholder.CalendarViewHolder2;
import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.R;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;
import com.ss.android.lark.utils.UIHelper;

import pin.binder.BaseMessageBinder;

/** A pinned message that no cell can draw: a line saying so; taps do nothing. */
public class UnknownMessageBinder extends BaseMessageBinder<CalendarViewHolder2> {

    public UnknownMessageBinder(Context context) {
        super(context, null);
    }

    @Override
    public CalendarViewHolder2 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return CalendarViewHolder2.CalendarViewHolderFactory.create(inflater, parent);
    }

    @Override
    public void bindContent(CalendarViewHolder2 holder, int position, PinItem item) {
        showText(holder.titleView, item.getTitle());
        showText(holder.contentView, UIHelper.getString(R.string.Lark_Pin_UnsupportedMessage));
    }

    private static void showText(android.widget.TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
