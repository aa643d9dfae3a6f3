/*
 * Builds a confirmation dialog for sharing a meeting to selected chats, and on confirm splits the
 * selection into user and group IDs for the caller. createConfirmDialog shows either one avatar
 * with its name or a five-column grid of items, plus a message field. The confirm button stops
 * when the meeting is locked; otherwise it passes the items and the typed message to
 * dispatchSelection, which calls the SelectionCallback once.
 */
package zenmevan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriren.framework.utils.UIUtils;
import com.ss.android.lark.utils.StringUtils2;
import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.ToastUtils;
import com.ss.android.vc.common.utils.VCDialogUtils;
import com.ss.android.vc.common.utils.VCImageUtils;
import com.ss.android.vc.common.utils.VcCommonUtils;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.module.share.ShareItemType;
import com.ss.android.vc.meeting.module.share.VideoChatShareItem;
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater;
import com.ss.android.vc.statistics.event.ShareMeetingEvent;

import java.util.ArrayList;

import drawable.builder.ShapeDrawablesKt;
import view.ApiProxy;

public class ShareConfirmDialogs {

    /**
     * Receives the two ID lists and the typed message when the user confirms.
     */
    public interface SelectionCallback {
        void onConfirm(ArrayList<String> userIds, ArrayList<String> groupIds, String message);
    }

    /**
     * Group items and secret items go to groupIds and all other items go to userIds; null items
     * and items with an empty ID are skipped, and nothing happens if shares or callback is null.
     * Example: a group, a secret chat and a plain user give two group IDs and one user ID.
     */
    private static void dispatchSelection(ArrayList<VideoChatShareItem> shares, String m, SelectionCallback callback) {
        if (shares != null && callback != null) {
            ArrayList<String> userIds = new ArrayList<>();
            ArrayList<String> groupIds = new ArrayList<>();
            for (VideoChatShareItem preview : shares) {
                if (preview != null && !StringUtils2.isEmpty(preview.getId())) {
                    if (preview.getType() == ShareItemType.GROUP || preview.isSecret()) {
                        ApiProxy.addToArrayList(groupIds, preview.getId());
                        // continue keeps a group or secret item out of userIds.
                        continue;
                    }
                    ApiProxy.addToArrayList(userIds, preview.getId());
                }
            }
            // Called even when both lists end up empty.
            callback.onConfirm(userIds, groupIds, m);
        }
    }

    /**
     * Returns the dialog from VCDialogUtils, or returns null without showing anything when the
     * only item is null. shares must not be null, because its size is read first.
     */
    public static Dialog createConfirmDialog(final Context ctx, final ArrayList<VideoChatShareItem> shares,
                                             final SelectionCallback callback, final VideoChat videoChat) {
        View view = VCLayoutInflater.obtain(ctx).inflateAttach(R.layout.videochat_share_confirm_dialog, null, false);
        view.setBackgroundColor(VcCommonUtils.getColor(R.color.bg_float));
        View singlePickContainer = view.findViewById(R.id.single_pick_container);
        ImageView singlePickAvatar = view.findViewById(R.id.single_pick_avatar);
        TextView singeNameView = view.findViewById(R.id.single_pick_name);
        RecyclerView multiPickRv = view.findViewById(R.id.multi_pick_rv);
        EditText additionEt = view.findViewById(R.id.addition_text);
        additionEt.setBackground(ShapeDrawablesKt.outlinedSmallBackground());
        // Exactly one item uses the single-pick layout with a 40 by 40 avatar; zero items or
        // several items use the grid.
        if (shares.size() == 1) {
            VideoChatShareItem preview = shares.get(0);
            if (preview != null) {
                multiPickRv.setVisibility(View.GONE);
                singlePickContainer.setVisibility(View.VISIBLE);
                VCImageUtils.loadAvatarForSession(null,
                        preview.getImageKey(), preview.getId(), ParticipantType.LARK_USER, singlePickAvatar, 40, 40);
                singeNameView.setText(preview.getName());
            } else {
                // A lone null item leaves nothing to show, so no dialog is built.
                return null;
            }
        } else {
            multiPickRv.setVisibility(View.VISIBLE);
            singlePickContainer.setVisibility(View.GONE);
            // Five columns; ShareItemAdapter computes its side margins from the same count of
            // five.
            multiPickRv.setLayoutManager(new GridLayoutManager(ctx, 5));
            ShareItemAdapter adapter = new ShareItemAdapter();
            multiPickRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds 12dp below every grid cell to space the rows.
                    outRect.bottom = UIUtils.dp2px(ctx, 12.0F);
                }
            });
            adapter.addAll(shares);
            multiPickRv.setAdapter(adapter);
        }
        // Cancel only records a cancel event through ShareMeetingEvent and never calls the
        // callback.
        return VCDialogUtils.showWithContentView(ctx, view, R.string.View_M_ShareMeetingToColon,
                Gravity.LEFT, Gravity.START, R.string.Lark_Legacy_Cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareMeetingEvent.sendCancel(videoChat);
                    }
                }, R.string.Lark_Legacy_ConfirmTip,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A locked meeting shows a toast and returns before dispatching, so the
                        // callback does not fire; a null chat or null settings counts as unlocked.
                        if (videoChat != null && videoChat.getVideoChatSettings() != null && videoChat.getVideoChatSettings().isLocked()) {
                            ToastUtils.showShortToast(VcCommonUtils.getString14(R.string.View_MV_MeetingLocked_Toast));
                            return;
                        }
                        // The message is the text the field holds at the moment confirm is tapped.
                        dispatchSelection(shares, additionEt.getText().toString(), callback);
                    }
                }, true);
    }


}
