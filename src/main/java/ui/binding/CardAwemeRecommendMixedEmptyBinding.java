/*
 * Binds the valreria_card_aweme_recommend_mixed_empty layout, whose only bound view is its
 * ShapeConstraintLayout root. inflate builds the view, adds it to parent only on request, then
 * hands it to bind, and getRoot returns the same object stored in rootLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.valreria.evdanix.R;
import com.valreria.common_ui.venus.ShapeConstraintLayout;
import view.ApiProxy;

public final class CardAwemeRecommendMixedEmptyBinding implements ViewBinding {
    public final ShapeConstraintLayout rootLayout;

    private final ShapeConstraintLayout root;

    private CardAwemeRecommendMixedEmptyBinding(ShapeConstraintLayout root, ShapeConstraintLayout rootLayout) {
        this.root = root;
        this.rootLayout = rootLayout;
    }

    public static CardAwemeRecommendMixedEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = ApiProxy.inflateView(inflater, R.layout.valreria_card_aweme_recommend_mixed_empty, parent, false);
        // When attachToParent is true, a null parent makes addView throw; when false, the returned
        // view is left for the caller to attach.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static CardAwemeRecommendMixedEmptyBinding bind(View rootView) {
        if (rootView != null) {
            ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;
            return new CardAwemeRecommendMixedEmptyBinding(rootLayout, rootLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        return this.root;
    }

}
