/*
 * Maps the views of the valreria_page_double_tts_speaker_setting layout onto final fields in one
 * pass. inflate creates the layout through ApiProxy, adds it to a parent when asked, and then
 * hands the root to bind; bind can also be called directly on an existing view tree. bind looks up
 * each child ID in a fixed order and delegates the two included sections to
 * ValnoLiaSettingBinding.bind and NewTitleBarBinding.bind. It constructs the object only after
 * every lookup has succeeded. Instances share no state, and each call yields a new binding over
 * the view it was given.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valreria.voice_setting.impl.R;
import view.ApiProxy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the valreria_page_double_tts_speaker_setting layout. Every
 * field is non-null once bind returns, because bind throws if any required child is missing.
 */
public final class DoubleTtsSpeakerSettingBinding implements ViewBinding {

    /**
     * Same object as layout: bind passes the root view into both constructor parameters, so
     * getRoot and layout return one ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * Nested binding for the included content_container view. It is built by
     * ValnoLiaSettingBinding.bind, so that layout's own required views must also exist.
     */
    @NonNull
    public final ValnoLiaSettingBinding contentContainer;

    @NonNull
    public final TextView createBotBtn;

    /**
     * Held as a plain View with no cast, as is createUgcVoiceBtn, so bind accepts any widget type
     * the layout places under these IDs.
     */
    @NonNull
    public final View createBtnMask;

    @NonNull
    public final View createUgcVoiceBtn;

    @NonNull
    public final AppCompatImageView createUgcVoiceBtnIcon;

    @NonNull
    public final AppCompatTextView createUgcVoiceBtnText;

    /**
     * Not looked up by ID: it is the root view itself, the same reference as rootView.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView muteIcon;

    /**
     * Nested binding over the new_title include, built by NewTitleBarBinding.bind, so that
     * section's cancel, back icon, title text and save views must also exist.
     */
    @NonNull
    public final NewTitleBarBinding newTitle;

    @NonNull
    public final ConstraintLayout oldTitle;

    @NonNull
    public final TextView oldTitleContent;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Only bind calls this private constructor, after every lookup has returned non-null; the root
     * appears as both the first and the ninth argument.
     */
    private DoubleTtsSpeakerSettingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ValnoLiaSettingBinding valnoLiaSettingBinding, @NonNull TextView textView, @NonNull View view, @NonNull View view2, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView3, @NonNull NewTitleBarBinding newTitleBarBinding, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView2, @NonNull TabLayout tabLayout, @NonNull FrameLayout frameLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.backIcon = appCompatImageView;
        this.contentContainer = valnoLiaSettingBinding;
        this.createBotBtn = textView;
        this.createBtnMask = view;
        this.createUgcVoiceBtn = view2;
        this.createUgcVoiceBtnIcon = appCompatImageView2;
        this.createUgcVoiceBtnText = appCompatTextView;
        this.layout = constraintLayout2;
        this.muteIcon = appCompatImageView3;
        this.newTitle = newTitleBarBinding;
        this.oldTitle = constraintLayout3;
        this.oldTitleContent = textView2;
        this.tablayout = tabLayout;
        this.titleBar = frameLayout;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static DoubleTtsSpeakerSettingBinding bind(@NonNull View view) {
        // i is set before each lookup, so when a null check fails and control falls through to the
        // throw, the message names that exact view. Example: if back_icon exists but
        // content_container does not, i holds R.id.content_container when the throw runs.
        int i = R.id.back_icon;
        // Each cast assumes the layout declares that widget type under the ID; a different type
        // would raise ClassCastException here rather than the missing-view exception.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.content_container;
            View viewFindChildViewById = ViewBindings.findChildViewById(view, i);
            if (viewFindChildViewById != null) {
                // The nested bind runs before the lookups that follow it. A missing child inside
                // content_container therefore throws from ValnoLiaSettingBinding, naming that
                // inner ID, and the later IDs here are never checked.
                ValnoLiaSettingBinding valnoLiaSettingBindingBind = ValnoLiaSettingBinding.bind(viewFindChildViewById);
                i = R.id.create_bot_btn;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.create_btn_mask;
                    View viewFindChildViewById2 = ViewBindings.findChildViewById(view, i);
                    if (viewFindChildViewById2 != null) {
                        i = R.id.create_ugc_voice_btn;
                        View viewFindChildViewById3 = ViewBindings.findChildViewById(view, i);
                        if (viewFindChildViewById3 != null) {
                            i = R.id.create_ugc_voice_btn_icon;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView2 != null) {
                                i = R.id.create_ugc_voice_btn_text;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (appCompatTextView != null) {
                                    // The root is cast without a lookup, so the view passed to
                                    // bind must itself be a ConstraintLayout; a wrong root type is
                                    // only detected after the seven lookups before it pass.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    i = R.id.mute_icon;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatImageView3 != null) {
                                        i = R.id.new_title;
                                        View viewFindChildViewById4 = ViewBindings.findChildViewById(view, i);
                                        if (viewFindChildViewById4 != null) {
                                            // Like content_container, the new_title include is
                                            // bound at once, so a missing view inside it throws
                                            // from NewTitleBarBinding with its own ID before
                                            // old_title and the later IDs are checked.
                                            NewTitleBarBinding newTitleBarBindingBind = NewTitleBarBinding.bind(viewFindChildViewById4);
                                            i = R.id.old_title;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout2 != null) {
                                                i = R.id.old_title_content;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView2 != null) {
                                                    i = R.id.tablayout;
                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                                                    if (tabLayout != null) {
                                                        i = R.id.title_bar;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                        if (frameLayout != null) {
                                                            i = R.id.view_pager2;
                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                                            if (viewPager2 != null) {
                                                                // Reached only when all fourteen ID lookups and both
                                                                // nested binds have succeeded; constraintLayout is
                                                                // passed twice, filling both rootView and layout.
                                                                return new DoubleTtsSpeakerSettingBinding(constraintLayout, appCompatImageView, valnoLiaSettingBindingBind, textView, viewFindChildViewById2, viewFindChildViewById3, appCompatImageView2, appCompatTextView, constraintLayout, appCompatImageView3, newTitleBarBindingBind, constraintLayout2, textView2, tabLayout, frameLayout, viewPager2);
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
        // Any failed null check falls through the nested ifs to here. getResourceName turns the
        // stored int ID into its package:type/entry name, so the message ends in id/ followed by
        // the missing entry, for example id/mute_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DoubleTtsSpeakerSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent goes in with the attach flag set to false; attaching, if z asks for it,
        // happens only through the explicit addView below.
        View viewInflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_page_double_tts_speaker_setting, viewGroup, false);
        // When z is true, viewGroup must be non-null, since addView is called on it. The view is
        // added before bind runs, so if bind throws, the inflated view is still in the parent.
        if (z) {
            viewGroup.addView(viewInflateView);
        }
        return bind(viewInflateView);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, not the root of the content_container or
        // new_title section.
        return this.rootView;
    }
}
