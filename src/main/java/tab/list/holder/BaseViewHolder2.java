/*
 * Base for the meetings list's view holders. Each subclass finds its views from itemView in its
 * constructor and fills them in bindItem from the item, a tag and a click listener.
 */
package tab.list.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.vc.entity.tab.ZalveVioListItem;
import com.ss.android.vc.meeting.module.tab3.list.view.MeetingListView;

/** A row of the meetings tab's list: it shows one meeting and hands its clicks to the list's listener. */
public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(ZalveVioListItem model, String tag, MeetingListView.ClickListener listener);
}
