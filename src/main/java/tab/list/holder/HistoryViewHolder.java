/*
 * Binds a past meeting to a row. It shows the topic or a no-title fallback and a time range from
 * the item's sort and end times, and sets or clears the click handler on each bind.
 */
package tab.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.VcCommonUtils;
import com.ss.android.vc.entity.tab.ZalveVioListItem;
import com.ss.android.vc.meeting.module.tab3.list.view.MeetingListView;
import com.ss.android.vc.meeting.module.tab3.widgets.utils.TimeFormatUtils;

/**
 * A past meeting: its topic and when it ran. A click opens its detail through the list's listener,
 * only where the list opens details ({@code isOpenDetail}).
 */
public class HistoryViewHolder extends BaseViewHolder2 {
    /**
     * A boxed Boolean, so null counts as false in the check at bind time.
     */
    private final Boolean isOpenDetail;
    private final TextView title;
    private final TextView time;

    public HistoryViewHolder(Boolean isOpenDetail, View itemView) {
        super(itemView);
        this.isOpenDetail = isOpenDetail;
        title = itemView.findViewById(R.id.history_title);
        time = itemView.findViewById(R.id.history_time);
    }

    @Override
    public void bindItem(ZalveVioListItem model, String tag, MeetingListView.ClickListener listener) {
        if (model == null) {
            return;
        }
        String topic = model.getMeetingTopic();
        title.setText(TextUtils.isEmpty(topic) ? VcCommonUtils.getString(R.string.View_G_ServerNoTitle) : topic);
        // Both times are multiplied by 1000 before formatting, so 90 becomes 90000, and the 1000L
        // literal makes each product a long.
        time.setText(TimeFormatUtils.formatTimeRange(model.getSortTime() * 1000L, model.getEndTime() * 1000L));
        // The handler is cleared when details are not opened, because a recycled row may still
        // hold the listener from an earlier bind.
        if (Boolean.TRUE.equals(isOpenDetail) && listener != null) {
            itemView.setOnClickListener(v -> listener.onItemClick(v.getContext(), model));
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
