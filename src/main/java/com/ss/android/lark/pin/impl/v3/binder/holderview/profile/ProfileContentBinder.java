/*
 * Builds a padded two-line view once per holder and fills it from a shared user card on each bind.
 * ProfileHolder.create makes the views with their fixed 12dp padding and text sizes. bindProfile
 * writes only the two texts: the name from the message's content and the label from a string
 * resource.
 */
package com.ss.android.lark.pin.impl.v3.binder.holderview.profile;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.content.ShareUserCardContent;
import com.ss.android.lark.pin.R;
import com.ss.android.lark.utils.UIHelper;

/** Draws a shared profile card: the person's name over the card's label. */
public class ProfileContentBinder {

    /** The card's views. */
    public static class ProfileHolder {
        private final LinearLayout rootView;
        private final TextView nameView;
        private final TextView labelView;

        public ProfileHolder(LinearLayout rootView, TextView nameView, TextView labelView) {
            this.rootView = rootView;
            this.nameView = nameView;
            this.labelView = labelView;
        }

        /**
         * Padding is fixed here rather than per bind, 12dp on every side, with the 16sp name above
         * the 12sp label.
         */
        public static ProfileHolder create(Context context) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int padding = UIHelper.dp2px(12);
            root.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(context);
            name.setTextSize(16);
            TextView label = new TextView(context);
            label.setTextSize(12);
            root.addView(name);
            root.addView(label);
            return new ProfileHolder(root, name, label);
        }

        public LinearLayout getRootView() {
            return rootView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getLabelView() {
            return labelView;
        }
    }

    public void bindProfile(ProfileHolder holder, Message message) {
        // Any other content returns at once, so the views keep whatever text an earlier bind left
        // in them.
        if (!(message.getContent() instanceof ShareUserCardContent)) {
            return;
        }
        ShareUserCardContent content = (ShareUserCardContent) message.getContent();
        holder.getNameView().setText(content.getName());
        // The label is a resource id, the same text for every card.
        holder.getLabelView().setText(R.string.Lark_Pin_ProfileCard);
    }
}
