/*
 * Binds a share card describing a bot, all under a ConstraintLayout root: a circular avatar, name,
 * introduction, heat text and heat icon, creator name, a divider dot, a heat-and-creator area
 * layout, a footer container and a divider view. bind finds the ten children in a fixed order and
 * throws on the first missing ID. inflate creates a detached view through ApiProxy.inflateView,
 * adds it to a parent only when asked, and binds that view. inflateWithoutParent is the variant
 * for building the card with no parent at all.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.evdanix.R;
import com.valreria.common_ui.widget.CircleSimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class ShareGeneralBotBinding implements ViewBinding {
    public final CircleSimpleDraweeView avatar;
    public final TextView botHeat;
    public final TextView botName;
    public final TextView creatorName;
    public final LinearLayoutCompat heatCreatorArea;
    public final TextView introduction;
    public final ConstraintLayout footerContainer;
    public final AppCompatImageView heatDividerDot;
    public final AppCompatImageView heatIcon;
    public final View shareDivider;
    /**
     * Typed ConstraintLayout because bind casts the bound view to that class.
     */
    private final ConstraintLayout rootView;

    /**
     * The eleven positional parameters map onto fields by position, in bind's lookup order.
     * textView is the heat, textView2 the introduction, textView3 the bot name and textView4 the
     * creator name; the two AppCompatImageViews are the divider dot, then the heat icon.
     */
    private ShareGeneralBotBinding(ConstraintLayout rootView, CircleSimpleDraweeView circleSimpleDraweeView, TextView textView, LinearLayoutCompat linearLayoutCompat, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view) {
        this.rootView = rootView;
        this.avatar = circleSimpleDraweeView;
        this.botHeat = textView;
        this.heatCreatorArea = linearLayoutCompat;
        this.introduction = textView2;
        this.botName = textView3;
        this.creatorName = textView4;
        this.footerContainer = constraintLayout;
        this.heatDividerDot = appCompatImageView;
        this.heatIcon = appCompatImageView2;
        this.shareDivider = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each step stores its ID in id before searching, so a failure anywhere in the ten-step chain
     * reports exactly that ID. With heat_icon missing, for example, heat_divider_dot was already
     * found and the message names heat_icon.
     */
    public static ShareGeneralBotBinding bind(View view) {
        int id = R.id.bot_avatar;
        CircleSimpleDraweeView circleSimpleDraweeView = (CircleSimpleDraweeView) ViewBindings.findChildViewById(view, id);
        if (circleSimpleDraweeView != null) {
            id = R.id.bot_heat;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.bot_heat_creator_area;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (linearLayoutCompat != null) {
                    id = R.id.bot_introduction;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.bot_name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.creator_name;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                id = R.id.footer_container;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (constraintLayout != null) {
                                    id = R.id.heat_divider_dot;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatImageView != null) {
                                        id = R.id.heat_icon;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatImageView2 != null) {
                                            id = R.id.share_divider;
                                            // The divider is accepted as any View class, since
                                            // this lookup has no cast.
                                            View dividerView = ViewBindings.findChildViewById(view, id);
                                            if (dividerView != null) {
                                                return new ShareGeneralBotBinding((ConstraintLayout) view, circleSimpleDraweeView, textView, linearLayoutCompat, textView2, textView3, textView4, constraintLayout, appCompatImageView, appCompatImageView2, dividerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent with attachToParent false, so addView is never reached. The returned
     * card has no parent, and the caller decides where, if anywhere, to place it.
     */
    public static ShareGeneralBotBinding inflateWithoutParent(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ShareGeneralBotBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_share_general_bot, parent, false);
        // Calling inflate directly with a null parent and attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(inflateView);
        }
        return bind(inflateView);
    }
}
