/*
 * Binds an action button layout with an icon, a Lottie view, a text, a LinearLayout and a url icon
 * as typed fields. inflate passes the layout and a non-null parent to ApiProxy.inflateView and
 * then binds the parent, so the parent is the root. bind resolves the five children in a fixed
 * order and throws on the first one missing, and the private constructor receives them in that
 * same order.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.chat.common.R;
import com.zenlafen.lottieadapter.LottieAdapterView;

import view.ApiProxy;

public final class TextMessageActionButtonBinding implements ViewBinding {
    /**
     * actionButtonIcon and actionUrlIcon are both SimpleDraweeView, so only their ids, not their
     * types, tell them apart.
     */
    public final SimpleDraweeView actionButtonIcon;
    public final LottieAdapterView actionButtonLottie;
    public final AppCompatTextView actionButtonText;
    public final LinearLayout actionSingleSelectedButton;
    public final SimpleDraweeView actionUrlIcon;
    /**
     * A plain View, so the root is never cast and any parent type works.
     */
    private final View rootView;

    /**
     * The second and sixth parameters are both SimpleDraweeView. Passing them in swapped order
     * would compile but exchange the button icon and the url icon.
     */
    private TextMessageActionButtonBinding(View view, SimpleDraweeView simpleDraweeView, LottieAdapterView lottieAdapterView, AppCompatTextView appCompatTextView, LinearLayout linearLayout, SimpleDraweeView simpleDraweeView2) {
        this.rootView = view;
        this.actionButtonIcon = simpleDraweeView;
        this.actionButtonLottie = lottieAdapterView;
        this.actionButtonText = appCompatTextView;
        this.actionSingleSelectedButton = linearLayout;
        this.actionUrlIcon = simpleDraweeView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent throws immediately without inflating. Otherwise the children are looked up
     * below the parent, not below a new view.
     */
    public static TextMessageActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateView(inflater, R.layout.valreria_layout_text_message_action_button, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * The order is button icon, Lottie view, text, selected-button layout, then url icon. id is
     * updated before each search, so with the first three found and action_single_selected_button
     * absent, the message names action_single_selected_button.
     */
    public static TextMessageActionButtonBinding bind(View rootView) {
        String missingId;
        int id = R.id.action_button_icon;
        SimpleDraweeView actionButtonIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
        if (actionButtonIcon != null) {
            id = R.id.action_button_lottie;
            // The found view must be a LottieAdapterView or a subclass, or the cast throws
            // ClassCastException.
            LottieAdapterView actionButtonLottie = (LottieAdapterView) ViewBindings.findChildViewById(rootView, id);
            if (actionButtonLottie != null) {
                id = R.id.action_button_text;
                AppCompatTextView actionButtonText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (actionButtonText != null) {
                    id = R.id.action_single_selected_button;
                    LinearLayout actionSingleSelectedButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (actionSingleSelectedButton != null) {
                        id = R.id.action_url_icon;
                        SimpleDraweeView actionUrlIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
                        if (actionUrlIcon != null) {
                            // Reached only when all five lookups succeed. The arguments follow the
                            // constructor's parameter order exactly.
                            return new TextMessageActionButtonBinding(rootView, actionButtonIcon, actionButtonLottie, actionButtonText, actionSingleSelectedButton, actionUrlIcon);
                        }
                    }
                }
            }
        }
        // getResourceName resolves the last id tried into its package:type/entry name for the
        // message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
