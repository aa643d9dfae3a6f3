/*
 * Builds a two-line card once per holder and fills it from a shared-group message on every bind.
 * GroupCardHolder.create makes the views, and bindGroupCard writes the group's name, its member
 * count and the frame style into them. Because every bind rewrites all of these, one holder can be
 * bound again for another message or with the other border setting.
 */
package com.ss.android.lark.pin.impl.v3.binder.holderview.groupcard;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.content.ShareGroupChatContent;
import com.ss.android.lark.pin.R;
import com.ss.android.lark.utils.UIHelper;

/**
 * Draws a shared group's card: the group's name as the header, its member count as the footer,
 * inside a bordered card unless the pin is shown borderless.
 */
public class GroupCardContentBinder {

    /** The card's views: the card frame, its header and its footer. */
    public static class GroupCardHolder {
        private final LinearLayout cardView;
        private final TextView headerView;
        private final TextView footerView;

        public GroupCardHolder(LinearLayout cardView, TextView headerView, TextView footerView) {
            this.cardView = cardView;
            this.headerView = headerView;
            this.footerView = footerView;
        }

        /**
         * Only the text sizes are set here, a 16sp header over a 12sp footer; padding and
         * background come from each bind.
         */
        public static GroupCardHolder create(Context context) {
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            TextView header = new TextView(context);
            header.setTextSize(16);
            TextView footer = new TextView(context);
            footer.setTextSize(12);
            card.addView(header);
            card.addView(footer);
            return new GroupCardHolder(card, header, footer);
        }

        public LinearLayout getCardView() {
            return cardView;
        }

        public TextView getHeaderView() {
            return headerView;
        }

        public TextView getFooterView() {
            return footerView;
        }
    }

    public void bindGroupCard(GroupCardHolder holder, Message message, boolean borderless) {
        // The cast is unchecked, so only messages whose content is a ShareGroupChatContent may
        // come here.
        Chat chat = ((ShareGroupChatContent) message.getContent()).getChat();
        holder.getHeaderView().setText(chat.getName());
        // Count and unit are joined with nothing between them, so 25 members reads as 25 followed
        // at once by the unit text.
        holder.getFooterView().setText(chat.getUserCount() + UIHelper.getString(R.string.Lark_Legacy_AmountGroupUnit));
        int padding = borderless ? 0 : UIHelper.dp2px(12);
        holder.getCardView().setPadding(padding, padding, padding, padding);
        // Padding and background are rewritten on every bind, so a reused holder never keeps the
        // other mode's 12dp inset or outline.
        if (borderless) {
            holder.getCardView().setBackground(null);
        } else {
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(UIHelper.dp2px(4));
            border.setStroke(UIHelper.dp2px(1), UIHelper.getColor(R.color.lkui_N300));
            holder.getCardView().setBackground(border);
        }
    }
}
