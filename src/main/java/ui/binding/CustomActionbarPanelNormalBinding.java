/*
 * Binds the valreria_item_custom_actionbar_panel_normal_holder layout, a RoundConstraintLayout
 * root with a content container, an image, a Lottie view, a red dot, a ProgressBar, a name and an
 * update-dot text. inflate builds the root, adds it to parent only on request and calls bind. bind
 * looks up the seven children in a fixed order and builds the binding when all of them exist;
 * otherwise it throws a NullPointerException with the name of the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;
import com.valreria.common_ui.widget.roundlayout.RoundConstraintLayout;
import com.zenlafen.lottieadapter.LottieAdapterView;
import view.ApiProxy;

public final class CustomActionbarPanelNormalBinding implements ViewBinding {
    public final ConstraintLayout contentContainer;

    public final SimpleDraweeView itemImage;

    public final LottieAdapterView itemLottie;

    public final AppCompatImageView itemRedDot;

    public final AppCompatTextView itemName;

    public final TextView itemUpdateDot;

    public final ProgressBar loading;

    private final RoundConstraintLayout root;

    /**
     * Arguments arrive in the order bind looks the views up, which differs from the field
     * declaration order; keep the two lists in step when adding a view.
     */
    private CustomActionbarPanelNormalBinding(RoundConstraintLayout root,
                                              ConstraintLayout contentContainer,
                                              SimpleDraweeView itemImage,
                                              LottieAdapterView itemLottie,
                                              AppCompatImageView itemRedDot,
                                              ProgressBar loading,
                                              AppCompatTextView itemName,
                                              TextView itemUpdateDot) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.itemImage = itemImage;
        this.itemLottie = itemLottie;
        this.itemRedDot = itemRedDot;
        this.loading = loading;
        this.itemName = itemName;
        this.itemUpdateDot = itemUpdateDot;
    }

    public static CustomActionbarPanelNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = ApiProxy.inflateView(inflater, R.layout.valreria_item_custom_actionbar_panel_normal_holder, parent, false);
        // addView runs before bind, so a bind failure still leaves the new view inside parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static CustomActionbarPanelNormalBinding bind(View rootView) {
        String resourceName;
        // Lookups stop at the first null. If content_container is present but ic_item_img is not,
        // id is R.id.ic_item_img when control reaches the throw, and the Lottie, red dot, loading,
        // name and update-dot views are never searched.
        int id = R.id.content_container;
        ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentContainer != null) {
            // Field names drop the id prefixes: ic_item_img becomes itemImage, ic_item_lottie
            // becomes itemLottie, iv_item_red_dot becomes itemRedDot, tv_item_name becomes
            // itemName and tv_item_update_dot becomes itemUpdateDot.
            id = R.id.ic_item_img;
            SimpleDraweeView itemImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (itemImage != null) {
                id = R.id.ic_item_lottie;
                LottieAdapterView itemLottie = (LottieAdapterView) ViewBindings.findChildViewById(rootView, id);
                if (itemLottie != null) {
                    id = R.id.iv_item_red_dot;
                    AppCompatImageView itemRedDot = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (itemRedDot != null) {
                        id = R.id.loading;
                        ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (loading != null) {
                            id = R.id.tv_item_name;
                            AppCompatTextView itemName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (itemName != null) {
                                id = R.id.tv_item_update_dot;
                                TextView itemUpdateDot = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (itemUpdateDot != null) {
                                    // The root cast to RoundConstraintLayout happens only after
                                    // all seven children are found, so a wrong root type surfaces
                                    // as ClassCastException at this point.
                                    return new CustomActionbarPanelNormalBinding((RoundConstraintLayout) rootView, contentContainer, itemImage, itemLottie, itemRedDot, loading, itemName, itemUpdateDot);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id into its resource name, so the message
        // identifies which child the layout lacks.
        resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RoundConstraintLayout getRoot() {
        return this.root;
    }

}
