/*
 * Looks up each row view once, when the holder is made, so binding a recycled row reuses them
 * instead of searching the tree again. Callers fill the views through the getters.
 */
package urlpreview3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.chat.search.R;

/**
 * A row of a link search result: the link's icon, its name, the line of the message that sent
 * it, and the button that opens that chat.
 */
public class UrlPreviewViewHolder extends RecyclerView.ViewHolder {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView sendMsgView;
    private final View openChatView;

    public UrlPreviewViewHolder(View itemView) {
        super(itemView);
        // The layout must contain these ids; findViewById returns null for any id it lacks, and
        // the matching getter then returns null.
        avatarView = itemView.findViewById(R.id.url_preview_avatar);
        nameView = itemView.findViewById(R.id.url_preview_name);
        sendMsgView = itemView.findViewById(R.id.url_preview_send_msg);
        openChatView = itemView.findViewById(R.id.url_preview_open_chat);
    }

    /**
     * Returns itemView, the root view of the row.
     */
    public View getRoot() {
        return itemView;
    }

    public ImageView getAvatarView() {
        return avatarView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getSendMsgView() {
        return sendMsgView;
    }

    public View getOpenChatView() {
        return openChatView;
    }
}
