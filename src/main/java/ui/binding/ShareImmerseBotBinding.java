/*
 * Binds the bot share card. It holds name, introduction, heat and creator labels, a heat icon and
 * divider dot, a footer and a custom avatar background, each as a final field. inflate builds the
 * tree, optionally attaches it, and passes it to bind. bind walks nine nested lookups and only
 * constructs the binding when every one returns a view, otherwise throwing with the first missing
 * ID. A one-argument inflate gives a detached instance.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.bot.share.ImmerseBgBitmapImageView;

import proxy.ApiProxy;

/**
 * Typed handle on the views of valreria_share_immerse_bot. The root must be a ConstraintLayout. Every
 * public field is non-null once an instance exists, because bind throws rather than construct with
 * a missing view.
 */
public final class ShareImmerseBotBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Public fields are final and set once in the constructor, so a binding always refers to the
     * views found at bind time even if the tree is later changed.
     */
    public final TextView botHeat;
    public final LinearLayoutCompat botHeatCreatorArea;
    public final TextView botIntroduction;
    public final TextView botName;
    public final TextView creatorName;
    public final ConstraintLayout footerContainer;
    public final ImageView heatDividerDot;
    public final AppCompatImageView heatIcon;
    public final ImmerseBgBitmapImageView immerseAvatarBg;

    /**
     * Parameter order follows bind's lookup order, not field meaning: the four TextView arguments
     * are, in turn, heat, introduction, name and creator. Swapping two arguments here would still
     * compile and would silently misassign labels.
     */
    private ShareImmerseBotBinding(ConstraintLayout constraintLayout, TextView textView, LinearLayoutCompat linearLayoutCompat, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout2, ImageView imageView, AppCompatImageView appCompatImageView, ImmerseBgBitmapImageView immerseBgBitmapImageView) {
        this.root = constraintLayout;
        this.botHeat = textView;
        this.botHeatCreatorArea = linearLayoutCompat;
        this.botIntroduction = textView2;
        this.botName = textView3;
        this.creatorName = textView4;
        this.footerContainer = constraintLayout2;
        this.heatDividerDot = imageView;
        this.heatIcon = appCompatImageView;
        this.immerseAvatarBg = immerseBgBitmapImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Nine lookups run in the fixed order bot_heat, bot_heat_creator_area, bot_introduction,
     * bot_name, creator_name, footer_container, heat_divider_dot, heat_icon, immerse_avatar_bg.
     * The first null ends the chain with id still set to that ID. For example, if bot_name is
     * absent, the three before it succeed, id equals R.id.bot_name, the remaining five are never
     * looked up, and the exception names bot_name.
     */
    public static ShareImmerseBotBinding bind(View rootView) {
        int id = R.id.bot_heat;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.bot_heat_creator_area;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat != null) {
                id = R.id.bot_introduction;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = R.id.bot_name;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView3 != null) {
                        id = R.id.creator_name;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView4 != null) {
                            id = R.id.footer_container;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (constraintLayout != null) {
                                id = R.id.heat_divider_dot;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView != null) {
                                    id = R.id.heat_icon;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatImageView != null) {
                                        id = R.id.immerse_avatar_bg;
                                        ImmerseBgBitmapImageView immerseBgBitmapImageView = (ImmerseBgBitmapImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (immerseBgBitmapImageView != null) {
                                            // The root cast to ConstraintLayout happens only here.
                                            // A root of another type throws ClassCastException
                                            // rather than the missing-view exception, and only
                                            // when all nine children exist.
                                            return new ShareImmerseBotBinding((ConstraintLayout) rootView, textView, linearLayoutCompat, textView2, textView3, textView4, constraintLayout, imageView, appCompatImageView, immerseBgBitmapImageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses a null parent and attachToParent false, so addView is never reached and the returned
     * root is detached.
     */
    public static ShareImmerseBotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareImmerseBotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; attaching happens only through addView
        // below.
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_share_immerse_bot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
