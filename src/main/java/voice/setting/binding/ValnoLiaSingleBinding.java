/*
 * Binds the views of a single-voice mix item: a divider, expand and play icons, a Lottie view, two
 * LinearLayouts, a remove icon and a user-name label. inflate places the layout content into a
 * supplied parent and then binds that parent, so the parent is the root. bind checks eight IDs one
 * by one and builds no holder if any is absent.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valreria.voice_setting.impl.R;
import com.zenlafen.lottieadapter.LottieAdapterView;
import view.ApiProxy;

public final class ValnoLiaSingleBinding implements ViewBinding {
    /**
     * divider is kept as a plain View, so only View-level methods are available on it without a
     * cast.
     */
    public final View divider;
    public final AppCompatImageView expandVoiceIconPrimary;
    public final AppCompatImageView playIcon;
    public final LottieAdapterView playLottie;
    /**
     * Set to the view given to bind; after inflate this is the caller's parent ViewGroup.
     */
    private final View rootView;
    public final LinearLayout voiceEmpty;
    public final LinearLayout voiceIcon;
    public final AppCompatImageView voiceRemove;
    public final AppCompatTextView voiceUserName;

    private ValnoLiaSingleBinding(View view, View view2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LottieAdapterView lottieAdapterView, LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.divider = view2;
        this.expandVoiceIconPrimary = appCompatImageView;
        this.playIcon = appCompatImageView2;
        this.playLottie = lottieAdapterView;
        this.voiceEmpty = linearLayout;
        this.voiceIcon = linearLayout2;
        this.voiceRemove = appCompatImageView3;
        this.voiceUserName = appCompatTextView;
    }

    /**
     * The nested checks run divider, expand_voice_icon_primary, play_icon, play_lottie,
     * voice_empty, voice_icon, voice_remove and voice_user_name in order, and i holds the ID
     * currently being tried. For example, if the first five resolve but voice_icon does not,
     * control falls out of the sixth if with i equal to R.id.voice_icon, and the message is built
     * from that resource name. The casts to AppCompatImageView, LottieAdapterView, LinearLayout
     * and AppCompatTextView throw ClassCastException on a type mismatch.
     */
    public static ValnoLiaSingleBinding bind(View view) {
        int i = R.id.divider;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.expand_voice_icon_primary;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.play_icon;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView2 != null) {
                    i = R.id.play_lottie;
                    LottieAdapterView lottieAdapterView = (LottieAdapterView) ViewBindings.findChildViewById(view, i);
                    if (lottieAdapterView != null) {
                        i = R.id.voice_empty;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.voice_icon;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.voice_remove;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView3 != null) {
                                    i = R.id.voice_user_name;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView != null) {
                                        // Constructor arguments follow the lookup order with the
                                        // root first, so a new child must be inserted at the same
                                        // position in the lookup chain, the call and the
                                        // constructor.
                                        return new ValnoLiaSingleBinding(view, findChildViewById, appCompatImageView, appCompatImageView2, lottieAdapterView, linearLayout, linearLayout2, appCompatImageView3, appCompatTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * viewGroup is null-checked before inflation, and the NullPointerException message is parent.
     */
    public static ValnoLiaSingleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            ApiProxy.inflateIntoParent(layoutInflater, R.layout.valreria_item_voice_mix_single, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
