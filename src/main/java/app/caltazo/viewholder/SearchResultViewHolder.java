/*
 * Builds a horizontal row in code: a 40dp avatar, a column taking the remaining width with the
 * chat's name over the matched message, and the time at the end. The holder keeps all four views
 * so binding can fill them.
 */
package app.caltazo.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.utils.UIHelper;
import com.ss.android.lark.widget.EllipsizedEmojiconTextView;

/** A pin row found by a search: the chat's avatar, its name, the matched text and the time. */
public class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public final ImageView avatar;
    public final TextView groupName;
    public final EllipsizedEmojiconTextView messageContent;
    public final TextView messageTime;

    public SearchResultViewHolder(LinearLayout root, ImageView avatar, TextView groupName,
                                  EllipsizedEmojiconTextView messageContent, TextView messageTime) {
        super(root);
        this.avatar = avatar;
        this.groupName = groupName;
        this.messageContent = messageContent;
        this.messageTime = messageTime;
    }

    public static class SearchResultViewHolderFactory {
        public static SearchResultViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout root = new LinearLayout(context);
            // Centres the avatar, text column and time vertically against each other, whatever
            // their heights.
            root.setGravity(Gravity.CENTER_VERTICAL);
            int padding = UIHelper.dp2px(16);
            // 16dp at the sides and 12dp above and below, each converted to pixels.
            root.setPadding(padding, UIHelper.dp2px(12), padding, UIHelper.dp2px(12));
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int size = UIHelper.dp2px(40);
            ImageView avatar = new ImageView(context);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(size, size);
            // setMarginEnd rather than a right margin, so the gap follows the layout direction in
            // right-to-left languages.
            avatarParams.setMarginEnd(UIHelper.dp2px(12));
            root.addView(avatar, avatarParams);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            // Zero width with weight 1 gives the column all the space the avatar and time leave,
            // so long text cannot push the time off the row.
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView name = new TextView(context);
            // The name is kept to one line; the message's line count is not set here.
            name.setMaxLines(1);
            texts.addView(name);
            EllipsizedEmojiconTextView content = new EllipsizedEmojiconTextView(context);
            texts.addView(content);
            TextView time = new TextView(context);
            // Added to the root, not the column, so the time sits after the weighted column at the
            // row's end.
            root.addView(time);
            return new SearchResultViewHolder(root, avatar, name, content, time);
        }
    }
}
