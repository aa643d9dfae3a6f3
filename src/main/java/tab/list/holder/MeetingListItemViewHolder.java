/*
 * Binds an ongoing meeting to a row. It shows the topic or a no-title fallback, then the
 * meeting-ID label followed by the number formatted with spaces, and sets a click handler on every
 * bind.
 */
package tab.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.MeetingNumberUtils;
import com.ss.android.vc.common.utils.VcCommonUtils;
import com.ss.android.vc.entity.tab.ZalveVioListItem;
import com.ss.android.vc.meeting.module.tab3.list.view.MeetingListView;

/** A meeting going on now: its topic and meeting number; a click goes to the list's listener. */
public class MeetingListItemViewHolder extends BaseViewHolder2 {
    private final TextView title;
    private final TextView meetingId;

    public MeetingListItemViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.ongoing_title);
        meetingId = itemView.findViewById(R.id.ongoing_meeting_id);
    }

    @Override
    public void bindItem(ZalveVioListItem model, String tag, MeetingListView.ClickListener listener) {
        // A null item returns before any view changes, so the row keeps whatever its previous bind
        // set.
        if (model == null) {
            return;
        }
        String topic = model.getMeetingTopic();
        title.setText(TextUtils.isEmpty(topic) ? VcCommonUtils.getString(R.string.View_G_ServerNoTitle) : topic);
        meetingId.setText(VcCommonUtils.getString(R.string.View_M_MeetingIDShort)
                + MeetingNumberUtils.formatWithSpaces(model.getMeetingNumber()));
        // The listener is checked only at click time, so a null listener leaves a row that takes
        // clicks and does nothing.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v.getContext(), model);
            }
        });
    }
}
