/*
 * Binds the voice edit area. It has an adjust section with pitch and rate SeekBars, each paired
 * with a progress text and a title. It also has a play area with button, icon and Lottie view, a
 * VoiceMixedView, an empty-state row with its text, a padding view and a container panel. inflate
 * places the layout into the supplied parent and binds that parent, so the parent becomes the
 * root. bind demands all sixteen children, and the holder is built only when every lookup and cast
 * succeeds.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.voice_setting.impl.R;
import com.valreria.voice_setting.voice.mix.VoiceMixedView;
import com.zenlafen.lottieadapter.LottieAdapterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class VoiceEditAreaBinding implements ViewBinding {
    public final ConstraintLayout adjustArea;
    /**
     * pitchProgress and rateProgress are separate SeekBar instances, each paired by ID prefix with
     * its own progress text and title field.
     */
    public final SeekBar pitchProgress;
    public final AppCompatTextView pitchProgressText;
    public final TextView pitchTitle;
    public final LinearLayout playArea;
    public final FrameLayout playButton;
    public final AppCompatImageView playIcon;
    public final LottieAdapterView playLottie;
    public final SeekBar rateProgress;
    public final AppCompatTextView rateProgressText;
    public final TextView rateTitle;
    /**
     * rootView is the view passed to bind, which after inflate is the caller's ViewGroup, hence
     * the plain View type.
     */
    private final View rootView;
    /**
     * singleMixPadding is held as a plain View with no narrower type.
     */
    public final View singleMixPadding;
    public final LinearLayout voiceEditContainerPanel;
    public final LinearLayout voiceEmpty;
    public final TextView voiceEmptyText;
    /**
     * Resolved from the ID voice_mix_view even though the field is named valnoLiaView, so
     * searching the layout by the field name will not find it.
     */
    public final VoiceMixedView valnoLiaView;

    /**
     * Takes the root followed by the sixteen children in the order bind looks them up. Keep the
     * two orders aligned when adding a view, since several parameters share a type (two SeekBars,
     * three TextViews, three LinearLayouts) and a swap would still compile.
     */
    private VoiceEditAreaBinding(View view, ConstraintLayout constraintLayout, SeekBar seekBar, AppCompatTextView appCompatTextView, TextView textView, LinearLayout linearLayout, FrameLayout frameLayout, AppCompatImageView appCompatImageView, LottieAdapterView lottieAdapterView, SeekBar seekBar2, AppCompatTextView appCompatTextView2, TextView textView2, View view2, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView3, VoiceMixedView voiceMixedView) {
        this.rootView = view;
        this.adjustArea = constraintLayout;
        this.pitchProgress = seekBar;
        this.pitchProgressText = appCompatTextView;
        this.pitchTitle = textView;
        this.playArea = linearLayout;
        this.playButton = frameLayout;
        this.playIcon = appCompatImageView;
        this.playLottie = lottieAdapterView;
        this.rateProgress = seekBar2;
        this.rateProgressText = appCompatTextView2;
        this.rateTitle = textView2;
        this.singleMixPadding = view2;
        this.voiceEditContainerPanel = linearLayout2;
        this.voiceEmpty = linearLayout3;
        this.voiceEmptyText = textView3;
        this.valnoLiaView = voiceMixedView;
    }

    /**
     * Each nested if guards one lookup, and i is reassigned before the call, so a null lookup
     * drops control out of all the ifs with i naming that ID. Trace: if only rate_title is absent,
     * the first ten lookups succeed, i is set to R.id.rate_title and the eleventh returns null.
     * The message then reads Missing required view with ID: followed by rate_title's resource
     * name. A present view of the wrong class fails its cast with ClassCastException rather than
     * producing this message.
     */
    public static VoiceEditAreaBinding bind(View view) {
        int i = R.id.adjust_area;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.pitch_progress;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, i);
            if (seekBar != null) {
                i = R.id.pitch_progress_text;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = R.id.pitch_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.play_area;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.play_button;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = R.id.play_icon;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView != null) {
                                    i = R.id.play_lottie;
                                    LottieAdapterView lottieAdapterView = (LottieAdapterView) ViewBindings.findChildViewById(view, i);
                                    if (lottieAdapterView != null) {
                                        i = R.id.rate_progress;
                                        SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(view, i);
                                        if (seekBar2 != null) {
                                            i = R.id.rate_progress_text;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatTextView2 != null) {
                                                i = R.id.rate_title;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView2 != null) {
                                                    i = R.id.single_mix_padding;
                                                    // single_mix_padding is fetched without a cast
                                                    // because its field is a plain View.
                                                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                    if (findChildViewById != null) {
                                                        i = R.id.voice_edit_container_panel;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.voice_empty;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.voice_empty_text;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView3 != null) {
                                                                    i = R.id.voice_mix_view;
                                                                    // voice_mix_view is the last of the sixteen lookups,
                                                                    // and only after it succeeds is the holder
                                                                    // constructed.
                                                                    VoiceMixedView voiceMixedView = (VoiceMixedView) ViewBindings.findChildViewById(view, i);
                                                                    if (voiceMixedView != null) {
                                                                        return new VoiceEditAreaBinding(view, constraintLayout, seekBar, appCompatTextView, textView, linearLayout, frameLayout, appCompatImageView, lottieAdapterView, seekBar2, appCompatTextView2, textView2, findChildViewById, linearLayout2, linearLayout3, textView3, voiceMixedView);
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID left in i into its package-qualified resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A null viewGroup is rejected before inflation with NullPointerException message parent. bind
     * then searches the whole viewGroup, so the parent's other children are in scope as well.
     */
    public static VoiceEditAreaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            ApiProxy.inflateIntoParent(layoutInflater, R.layout.valreria_layout_voice_edit_area, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
