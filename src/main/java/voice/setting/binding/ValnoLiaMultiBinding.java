/*
 * Binds the views of a multi-voice mix item: a Lottie view, speaker and remove icons, a name
 * label, a SeekBar and its progress text. inflate places the layout into a given parent through
 * ApiProxy. bind then runs on that parent, which becomes the root, and all six children are
 * required.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valreria.voice_setting.impl.R;
import com.zenlafen.lottieadapter.LottieAdapterView;
import view.ApiProxy;

public final class ValnoLiaMultiBinding implements ViewBinding {
    /**
     * Holds the view passed to bind rather than a separately inflated root, so after inflate it is
     * the caller's own container.
     */
    private final View rootView;
    public final LottieAdapterView playLottie;
    public final AppCompatImageView speakerIcon;
    public final AppCompatTextView voiceName;
    public final SeekBar voiceProgress;
    public final AppCompatTextView voiceProgressText;
    public final AppCompatImageView voiceRemove;

    private ValnoLiaMultiBinding(View view, LottieAdapterView lottieAdapterView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, SeekBar seekBar, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView2) {
        this.rootView = view;
        this.playLottie = lottieAdapterView;
        this.speakerIcon = appCompatImageView;
        this.voiceName = appCompatTextView;
        this.voiceProgress = seekBar;
        this.voiceProgressText = appCompatTextView2;
        this.voiceRemove = appCompatImageView2;
    }

    /**
     * Looks up six IDs in a fixed order: play_lottie, speaker_icon, voice_name, voice_progress,
     * voice_progress_text and voice_remove, stopping at the first null. Because i is reassigned
     * before each call, a tree lacking only voice_progress passes three lookups and the exception
     * names voice_progress. Each found view is cast to its declared type, so a view of another
     * class under the same ID throws ClassCastException.
     */
    public static ValnoLiaMultiBinding bind(View view) {
        int i = R.id.play_lottie;
        LottieAdapterView lottieAdapterView = (LottieAdapterView) ViewBindings.findChildViewById(view, i);
        if (lottieAdapterView != null) {
            i = R.id.speaker_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.voice_name;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = R.id.voice_progress;
                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, i);
                    if (seekBar != null) {
                        i = R.id.voice_progress_text;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView2 != null) {
                            i = R.id.voice_remove;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView2 != null) {
                                return new ValnoLiaMultiBinding(view, lottieAdapterView, appCompatImageView, appCompatTextView, seekBar, appCompatTextView2, appCompatImageView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A null viewGroup throws NullPointerException with message parent before anything is
     * inflated. bind then searches the whole viewGroup, not only the newly inflated views.
     */
    public static ValnoLiaMultiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            ApiProxy.inflateIntoParent(layoutInflater, R.layout.valreria_item_voice_mix_multi, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
