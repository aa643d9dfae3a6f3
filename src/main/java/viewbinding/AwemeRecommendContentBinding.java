/*
 * Binds the recommendation card layout: an author block, a cover image, a player icon, two
 * ShapeConstraintLayout views (shadow and shape layout) and a title. bind resolves these under a
 * root view and hands the author block to AuthorLikeBinding, so a missing view in either layout
 * stops binding with a NullPointerException. inflate passes the card layout to
 * ApiProxy.inflateView and then binds against the parent itself.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.chat.common.R;
import com.valreria.common_ui.venus.ShapeConstraintLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class AwemeRecommendContentBinding implements ViewBinding {
    /**
     * Nested binding for the author_info_container child, built by AuthorLikeBinding.bind rather
     * than looked up field by field.
     */
    public final AuthorLikeBinding authorInfo;
    public final SimpleDraweeView cover;
    public final ImageView playerIcon;
    public final ShapeConstraintLayout shadow;
    public final ShapeConstraintLayout shapeLayout;
    public final AppCompatTextView title;
    private final View rootView;

    private AwemeRecommendContentBinding(View rootView, AuthorLikeBinding authorInfo, SimpleDraweeView cover, ImageView playerIcon, ShapeConstraintLayout shadow, ShapeConstraintLayout shapeLayout, AppCompatTextView title) {
        this.rootView = rootView;
        this.authorInfo = authorInfo;
        this.cover = cover;
        this.playerIcon = playerIcon;
        this.shadow = shadow;
        this.shapeLayout = shapeLayout;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static AwemeRecommendContentBinding bind(View rootView) {
        int i = R.ResourceIds.author_info_container;
        View authorInfoContainer = ViewBindings.findChildViewById(rootView, i);
        if (authorInfoContainer != null) {
            // This runs before cover is looked up. If the container lacks one of its own children,
            // AuthorLikeBinding throws its own exception naming that inner id, and this method's
            // throw is never reached. The container must also be a ConstraintLayout to pass that
            // bind's root cast.
            AuthorLikeBinding authorInfo = AuthorLikeBinding.bind(authorInfoContainer);
            i = R.ResourceIds.cover;
            SimpleDraweeView cover = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, i);
            if (cover != null) {
                i = R.ResourceIds.player_icon;
                ImageView playerIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (playerIcon != null) {
                    i = R.ResourceIds.shadow;
                    ShapeConstraintLayout shadow = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                    if (shadow != null) {
                        i = R.ResourceIds.shape_layout;
                        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                        if (shapeLayout != null) {
                            i = R.ResourceIds.title;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                            if (title != null) {
                                return new AwemeRecommendContentBinding(rootView, authorInfo, cover, playerIcon, shadow, shapeLayout, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * The result of ApiProxy.inflateView is ignored and bind runs on parent, so the card's views
     * have to be found below parent. parent must be non-null; it is checked first so the failure
     * names the argument.
     */
    public static AwemeRecommendContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        ApiProxy.inflateView(inflater, R.layout.valreria_card_aweme_recommend_content, parent);
        return bind(parent);
    }
}
