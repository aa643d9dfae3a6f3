/*
 * The row's item view is the card view of a GroupCardContentBinder GroupCardHolder, and the row
 * keeps that holder so binding can reach the card's parts.
 */
package app.caltazo.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.pin.impl.v3.binder.holderview.groupcard.GroupCardContentBinder;

/** A pin row holding a shared group's card. */
public class GroupCardViewHolder extends RecyclerView.ViewHolder {

    public final GroupCardContentBinder.GroupCardHolder contentHolder;

    public GroupCardViewHolder(GroupCardContentBinder.GroupCardHolder contentHolder) {
        // The card view becomes the item view directly, with no wrapping layout.
        super(contentHolder.getCardView());
        this.contentHolder = contentHolder;
    }

    public static class GroupCardViewHolderFactory {
        public static GroupCardViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            GroupCardContentBinder.GroupCardHolder holder = GroupCardContentBinder.GroupCardHolder.create(parent.getContext());
            // The card is given list params after it is built: full width, as tall as its content.
            holder.getCardView().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new GroupCardViewHolder(holder);
        }
    }
}
