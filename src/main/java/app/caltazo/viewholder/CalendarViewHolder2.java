/*
 * Builds the row in code with no layout file: the factory stacks a title over the content in a
 * vertical LinearLayout and gives both views to the holder, whose public fields binding code
 * fills.
 */
package app.caltazo.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.utils.UIHelper;

/** A pin row of a title line over a content text (calendar events, shared group chats). */
public class CalendarViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView contentView;

    public CalendarViewHolder2(LinearLayout root, TextView titleView, TextView contentView) {
        super(root);
        this.titleView = titleView;
        this.contentView = contentView;
    }

    public static class CalendarViewHolderFactory {
        public static CalendarViewHolder2 create(LayoutInflater inflater, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // Converts 12dp to this screen's pixels and uses it on all four sides.
            int padding = UIHelper.dp2px(12);
            root.setPadding(padding, padding, padding, padding);
            // RecyclerView.LayoutParams because the root is the list item itself: full list width,
            // as tall as its two texts.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            // Sizes in sp: 16 for the title, 14 for the smaller content below.
            title.setTextSize(16);
            TextView content = new TextView(context);
            content.setTextSize(14);
            root.addView(title);
            root.addView(content);
            return new CalendarViewHolder2(root, title, content);
        }
    }
}
