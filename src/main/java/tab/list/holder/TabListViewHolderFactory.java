/*
 * Turns an integer meeting status from MeetingStatus.valueOf into a list row holder, inflating a
 * status-specific layout without attaching it to the parent. Upcoming and on-the-call statuses get
 * their own holder types, and every other status falls to the history holder, which is the only
 * one that receives isOpenDetail.
 */
package tab.list.holder;

import android.view.ViewGroup;

import com.ss.android.vc.R;
import com.ss.android.vc.entity.tab.ZalveVioListItem;
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater;

public final class TabListViewHolderFactory {

    public static BaseViewHolder2 create(ViewGroup parent, int type, Boolean
            isOpenDetail) {
        switch (ZalveVioListItem.MeetingStatus.valueOf(type)) {
            case MEETING_UPCOMING:
                return new UpcomingViewHolder(VCLayoutInflater.obtain(parent.getContext()).
                        inflateType(R.layout.vc_tab3_list_item_upcoming, parent, false, VCLayoutInflater.LayoutType.ListItem));
            case MEETING_ON_THE_CALL:
                return new MeetingListItemViewHolder(VCLayoutInflater.obtain(parent.getContext()).
                        inflateType(R.layout.vc_tab3_list_item_ongoing, parent, false, VCLayoutInflater.LayoutType.ListItem));
            default:
                return new HistoryViewHolder(isOpenDetail, VCLayoutInflater.obtain(parent.getContext()).
                        inflateType(R.layout.vc_tab3_list_item_history, parent, false, VCLayoutInflater.LayoutType.ListItem));
        }
    }
}
