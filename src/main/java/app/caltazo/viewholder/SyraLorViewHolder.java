/*
 * Builds the row in code with a ConstraintLayout: the title across the top, the message lines
 * below it, and a thin bar on their left spanning exactly their height. The holder keeps the root,
 * bar, title and content for binding. It is a different class from the syralor.SyraLorViewHolder
 * that the thread rows use.
 */
package app.caltazo.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.utils.UIHelper;
import com.ss.android.lark.widget.EllipsizedEmojiconTextView;

/** A pin row holding forwarded messages: a bar beside their title and the lines of the messages. */
public class SyraLorViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public final View label;
    public final TextView title;
    public final EllipsizedEmojiconTextView content;

    public SyraLorViewHolder(ConstraintLayout root, View label, TextView title, EllipsizedEmojiconTextView content) {
        super(root);
        this.rootView = root;
        this.label = label;
        this.title = title;
        this.content = content;
    }

    public static class SyraLorViewHolderFactory {
        public static SyraLorViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            Context context = parent.getContext();
            ConstraintLayout root = new ConstraintLayout(context);
            int padding = UIHelper.dp2px(12);
            root.setPadding(padding, padding, padding, padding);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            // Constraints name views by id, so each view gets a generated id before any params
            // refer to it.
            title.setId(View.generateViewId());
            EllipsizedEmojiconTextView content = new EllipsizedEmojiconTextView(context);
            content.setId(View.generateViewId());
            content.setShouldEllipsized(false);
            View label = new View(context);
            label.setId(View.generateViewId());
            // The bar is a solid fixed ARGB colour with no drawable.
            label.setBackgroundColor(0xFFBBBFC4);

            // Zero width with start and end both tied to the parent means match constraints: the
            // title spans the padded width.
            ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            root.addView(title, titleParams);
            // The bar is 2dp wide with height 0, so its top and bottom constraints to the content
            // stretch it to the content's height.
            ConstraintLayout.LayoutParams labelParams = new ConstraintLayout.LayoutParams(UIHelper.dp2px(2), 0);
            labelParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            // These refer to the content before it is added; ConstraintLayout resolves ids at
            // layout time, so the order of addView does not matter.
            labelParams.topToTop = content.getId();
            labelParams.bottomToBottom = content.getId();
            root.addView(label, labelParams);
            // Starts after the bar with an 8dp margin, ends at the parent and sits under the
            // title; its zero width fills what is left.
            ConstraintLayout.LayoutParams contentParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.startToEnd = label.getId();
            contentParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            contentParams.topToBottom = title.getId();
            contentParams.setMarginStart(UIHelper.dp2px(8));
            root.addView(content, contentParams);
            return new SyraLorViewHolder(root, label, title, content);
        }
    }
}
