/*
 * Binds a single-voice mix item variant with an expand icon, a play icon, a Lottie view, a voice
 * icon container, a remove icon and a user-name label. inflate inflates the layout into the given
 * parent and binds that parent, so getRoot returns the caller's container. Unlike
 * ValnoLiaSingleBinding, it needs neither a divider nor a voice_empty child.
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

public final class ValnoLiaSingleNewBinding implements ViewBinding {
    /**
     * Resolved from expand_voice_icon, not from expand_voice_icon_primary as in
     * ValnoLiaSingleBinding, so the two bindings cannot bind each other's layouts.
     */
    public final AppCompatImageView expandVoiceIcon;
    public final AppCompatImageView playIcon;
    public final LottieAdapterView playLottie;
    private final View rootView;
    public final LinearLayout voiceIcon;
    public final AppCompatImageView voiceRemove;
    public final AppCompatTextView voiceUserName;

    /**
     * The constructor is private, so instances come only from bind, which has checked every child
     * field for null first.
     */
    private ValnoLiaSingleNewBinding(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LottieAdapterView lottieAdapterView, LinearLayout linearLayout, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.expandVoiceIcon = appCompatImageView;
        this.playIcon = appCompatImageView2;
        this.playLottie = lottieAdapterView;
        this.voiceIcon = linearLayout;
        this.voiceRemove = appCompatImageView3;
        this.voiceUserName = appCompatTextView;
    }

    /**
     * Six lookups run in order, and the first that returns null leaves its ID in i for the
     * message. For example, a tree holding expand_voice_icon, play_icon and play_lottie but no
     * voice_icon fails with voice_icon named. All six views must also match their cast types, or
     * ClassCastException is thrown.
     */
    public static ValnoLiaSingleNewBinding bind(View view) {
        int i = R.id.expand_voice_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.play_icon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView2 != null) {
                i = R.id.play_lottie;
                LottieAdapterView lottieAdapterView = (LottieAdapterView) ViewBindings.findChildViewById(view, i);
                if (lottieAdapterView != null) {
                    i = R.id.voice_icon;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.voice_remove;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView3 != null) {
                            i = R.id.voice_user_name;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView != null) {
                                return new ValnoLiaSingleNewBinding(view, appCompatImageView, appCompatImageView2, lottieAdapterView, linearLayout, appCompatImageView3, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A null parent is rejected up front with NullPointerException message parent. Otherwise bind
     * searches the whole parent after inflation.
     */
    public static ValnoLiaSingleNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            ApiProxy.inflateIntoParent(layoutInflater, R.layout.valreria_item_voice_mix_single_new, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
