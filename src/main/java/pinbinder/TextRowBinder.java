/*
 * Gives the text binders one view holder type and one helper: showText sets a view's text and
 * shows or hides it in a single step.
 */
package pinbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.caltazo.viewholder.CalendarViewHolder2;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

import pin.binder.BaseMessageBinder;

/** A pin cell drawn as a title line over a text: the row that the text-like cells share. */
public abstract class TextRowBinder extends BaseMessageBinder<CalendarViewHolder2> {

    protected TextRowBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    public CalendarViewHolder2 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return CalendarViewHolder2.CalendarViewHolderFactory.create(inflater, parent);
    }

    /** Shows [text], hiding the view when there is none. */
    protected static void showText(TextView view, CharSequence text) {
        // The text is set even when the view is hidden, so a reused holder keeps no old text.
        view.setText(text);
        // For example, null and "" hide the view, while " " has length 1 and stays visible.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
