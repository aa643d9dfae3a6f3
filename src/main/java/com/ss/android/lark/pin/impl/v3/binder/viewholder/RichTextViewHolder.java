/*
 * Builds a post row entirely in code: a padded vertical root stacking the PinRichTextContentView,
 * a 1dp divider, a horizontal preview card and a footer text. Factory.create wires the tree and
 * hands every part but the root and footer to public fields. Binders then fill those parts and
 * show or hide them.
 */
package com.ss.android.lark.pin.impl.v3.binder.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.pin.R;
import com.ss.android.lark.pin.impl.v3.binder.holderview.richtext.PinRichTextContentView;
import com.ss.android.lark.utils.UIHelper;

/**
 * A pin row holding a post: its body, a divider, the card of its one link preview (icon, title,
 * description) and the pin's footer line.
 */
public class RichTextViewHolder extends RecyclerView.ViewHolder {

    public final PinRichTextContentView contentView;
    public final View mDivider;
    public final LinearLayout mUrlPreviewLayout;
    public final ImageView mUrlIconIV;
    public final TextView mUrlTitleTV;
    public final TextView mUrlDescTV;

    public RichTextViewHolder(LinearLayout root, PinRichTextContentView contentView, View divider,
                              LinearLayout urlPreviewLayout, ImageView urlIcon, TextView urlTitle, TextView urlDesc) {
        super(root);
        this.contentView = contentView;
        this.mDivider = divider;
        this.mUrlPreviewLayout = urlPreviewLayout;
        this.mUrlIconIV = urlIcon;
        this.mUrlTitleTV = urlTitle;
        this.mUrlDescTV = urlDesc;
    }

    public static class Factory {
        public static RichTextViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            Context context = parent.getContext();
            int padding = UIHelper.dp2px(12);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // 12dp on all sides for the whole row, so no child adds its own side padding.
            root.setPadding(padding, padding, padding, padding);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            PinRichTextContentView content = new PinRichTextContentView(context);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View divider = new View(context);
            divider.setBackgroundColor(0xFFDEE0E3);
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dp2px(1)));

            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.HORIZONTAL);
            card.setGravity(Gravity.CENTER_VERTICAL);
            // Only top padding, 8dp, spacing the card below the divider.
            card.setPadding(0, UIHelper.dp2px(8), 0, 0);
            ImageView icon = new ImageView(context);
            // The icon is a fixed 24dp square, so the text column's share does not depend on the
            // image.
            card.addView(icon, new LinearLayout.LayoutParams(UIHelper.dp2px(24), UIHelper.dp2px(24)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            // Relative start padding keeps the 8dp gap between icon and text in right-to-left
            // layouts too.
            texts.setPaddingRelative(UIHelper.dp2px(8), 0, 0, 0);
            TextView title = new TextView(context);
            // The title keeps to one line and the description to two, which bounds the card's
            // height.
            title.setMaxLines(1);
            TextView desc = new TextView(context);
            desc.setMaxLines(2);
            texts.addView(title);
            texts.addView(desc);
            // Zero width with weight 1 gives the text column all the width left after the icon.
            card.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(card, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView footer = new TextView(context);
            // The footer is kept in no field, so code that fills it must find it by this id on
            // itemView.
            footer.setId(R.id.pin_footer);
            footer.setTextSize(12);
            root.addView(footer);
            return new RichTextViewHolder(root, content, divider, card, icon, title, desc);
        }
    }
}
