/*
 * Grid adapter for share items: each cell shows a 32 by 32 avatar, and its side margins depend on
 * which of five columns it falls in. Stable item IDs come from parsing each item's ID string as a
 * long.
 */
package zenmevan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norriren.component.ui.imageview.LKUIRoundedImageView;
import com.norriren.framework.utils.UIUtils;
import com.ss.android.lark.base.adapter.LarkRecyclerViewBaseAdapter;
import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.VCImageUtils;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.meeting.module.share.VideoChatShareItem;
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater;

public class ShareItemAdapter extends LarkRecyclerViewBaseAdapter<ShareItemAdapter.ShareItemHolder, VideoChatShareItem> {

    /**
     * Set in onCreateViewHolder and used by applyItemMargins for dp conversion, so it must be set
     * before any bind.
     */
    private Context context;

    public interface ShareItemCallback {

    }

    public ShareItemAdapter() {
        // With stable IDs enabled, every item ID must parse as a long.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Throws NumberFormatException for a non-numeric or empty ID.
        return Long.parseLong(getItem(position).getId());
    }

    @Override
    public void onBindViewHolder(@NonNull ShareItemHolder holder, int position) {
        VideoChatShareItem shareItem = getItem(position);
        VCImageUtils.loadAvatarForSession(null,
                shareItem.getImageKey(), shareItem.getId(), ParticipantType.LARK_USER, holder.avatar, 32, 32);
        // Margins are set again on every bind because a holder can be reused at a different
        // position.
        applyItemMargins(holder, shareItem, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @NonNull
    @Override
    public ShareItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = VCLayoutInflater.obtain(parent.getContext())
                .inflateType(R.layout.videochat_forward_chat_select_preview_item, parent, false, VCLayoutInflater.LayoutType.ListItem);
        return new ShareItemHolder(view);

    }

    private void applyItemMargins(@NonNull ShareItemHolder holder, VideoChatShareItem shareItem, final int position) {
        int left = 0;
        int right = 0;

        // Column index assumes the five-column grid that the dialog sets up. Example: position 7
        // gives 7 % 5 = 2, a middle column with 8dp on both sides; column 0 gets only a right
        // margin and column 4 only a left one.
        final int spanIndex = position % 5;
        if (spanIndex == 0) {
            left = 0;
            right = UIUtils.dp2px(context, 8.0F);
        } else if (spanIndex == 4) {
            left = UIUtils.dp2px(context, 8.0F);
            right = 0;
        } else {
            left = UIUtils.dp2px(context, 8.0F);
            right = UIUtils.dp2px(context, 8.0F);
        }

        // Changes the existing layout params in place; the cast assumes the item view sits in a
        // RecyclerView.
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.rightMargin = right;
    }

    /**
     * Holds the item view and its avatar view, looked up once by ID.
     */
    public static class ShareItemHolder extends RecyclerView.ViewHolder {
        public LKUIRoundedImageView avatar;

        public ShareItemHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.preview_avatar);
        }
    }
}
