/*
 * Wraps an inflated view whose root is a ConstraintLayout and exposes its avatar, like count, like
 * icon and nickname children as typed fields. The static bind method is the only way to build an
 * instance. It looks up each child id under the given root in a fixed order, then either returns a
 * fully populated binding or throws naming the first id it could not find.
 */
package viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.evdanix.view.RoundAvatarImageView;
import com.valreria.chat.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthorLikeBinding implements ViewBinding {
    public final RoundAvatarImageView avatar;
    public final AppCompatTextView likeCount;
    public final AppCompatImageView likeIcon;
    public final AppCompatTextView nickName;
    private final ConstraintLayout rootView;

    private AuthorLikeBinding(ConstraintLayout rootView, RoundAvatarImageView avatar, AppCompatTextView likeCount, AppCompatImageView likeIcon, AppCompatTextView nickName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.nickName = nickName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup overwrites i before it runs, so when a lookup returns null the throw below
     * reports that id. For example, if avatar is found but like_count is not, the message names
     * like_count and the later ids are never tried. A child of the wrong class fails its cast with
     * a ClassCastException instead.
     */
    public static AuthorLikeBinding bind(View rootView) {
        int i = R.ResourceIds.avatar;
        RoundAvatarImageView avatar = (RoundAvatarImageView) ViewBindings.findChildViewById(rootView, i);
        if (avatar != null) {
            i = R.ResourceIds.like_count;
            AppCompatTextView likeCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (likeCount != null) {
                i = R.ResourceIds.like_icon;
                AppCompatImageView likeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (likeIcon != null) {
                    i = R.ResourceIds.nick_name;
                    AppCompatTextView nickName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (nickName != null) {
                        // The root is cast only after all four children are found, so a root that
                        // is not a ConstraintLayout still fails here.
                        return new AuthorLikeBinding((ConstraintLayout) rootView, avatar, likeCount, likeIcon, nickName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
