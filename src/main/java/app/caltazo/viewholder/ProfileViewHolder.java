/*
 * Wraps the profile card built by ProfileContentBinder's ProfileHolder in a full-width
 * FrameLayout, which becomes the item view, and keeps the holder so binding can reach the card.
 */
package app.caltazo.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.pin.impl.v3.binder.holderview.profile.ProfileContentBinder;

/** A pin row holding a shared profile card. */
public class ProfileViewHolder extends RecyclerView.ViewHolder {

    public final ProfileContentBinder.ProfileHolder contentHolder;

    public ProfileViewHolder(FrameLayout root, ProfileContentBinder.ProfileHolder contentHolder) {
        super(root);
        this.contentHolder = contentHolder;
    }

    public static class ProfileViewHolderFactory {
        public static ProfileViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            FrameLayout root = new FrameLayout(parent.getContext());
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Built from the parent's context, like the frame, so both share the list's theme.
            ProfileContentBinder.ProfileHolder holder = ProfileContentBinder.ProfileHolder.create(parent.getContext());
            // The card's root is the frame's only child; the frame supplies the list params.
            root.addView(holder.getRootView());
            return new ProfileViewHolder(root, holder);
        }
    }
}
