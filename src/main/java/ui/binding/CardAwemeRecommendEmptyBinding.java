/*
 * Wraps the root of the valreria_card_aweme_recommend_empty layout in a ViewBinding. inflate
 * creates the view and adds it to parent only when asked, then bind casts it to
 * ShapeConstraintLayout. The layout exposes no child views, so root and rootLayout hold the same
 * object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.valreria.evdanix.R;
import com.valreria.common_ui.venus.ShapeConstraintLayout;
import view.ApiProxy;

public final class CardAwemeRecommendEmptyBinding implements ViewBinding {
    public final ShapeConstraintLayout rootLayout;

    private final ShapeConstraintLayout root;

    private CardAwemeRecommendEmptyBinding(ShapeConstraintLayout root, ShapeConstraintLayout rootLayout) {
        this.root = root;
        this.rootLayout = rootLayout;
    }

    public static CardAwemeRecommendEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = ApiProxy.inflateView(inflater, R.layout.valreria_card_aweme_recommend_empty, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static CardAwemeRecommendEmptyBinding bind(View rootView) {
        if (rootView != null) {
            // A root of any other type fails here with ClassCastException, not with the
            // NullPointerException below.
            ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;
            return new CardAwemeRecommendEmptyBinding(rootLayout, rootLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        return this.root;
    }

}
