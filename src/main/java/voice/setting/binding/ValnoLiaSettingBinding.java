/*
 * Maps the views of the content_container section onto final fields: its app bar and toolbars,
 * tabs, a ViewPager2 and several custom voice widgets. bind checks ten IDs in a fixed order and
 * stops at the first missing one, throwing with its resource name. The root is taken as a
 * CoordinatorLayout without a lookup. There is no inflate method.
 * DoubleTtsSpeakerSettingBinding.bind calls this on its content_container include and keeps the
 * result in contentContainer.
 */
package voice.setting.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valreria.evdanix.view.item.ItemTextToggle;
import com.valreria.voice_setting.impl.R;
import com.valreria.voice_setting.voice.mix.SingleVoiceBar;
import com.valreria.voice_setting.voice.mix.VoiceEditArea;
import com.valreria.voice_setting.voice.mix.ValnoLiaBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ValnoLiaSettingBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Bound to the coll ID.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Not looked up by ID: bind passes the root view here as well as to rootView, so this field
     * and getRoot return the same CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Bound to mix_tool_bar; the type is the AppCompat Toolbar, not the platform
     * android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolBar;

    /**
     * Bound to the mix_voice_bar ID. voice_bar_container is a separate view, held in
     * voiceBarContainer.
     */
    @NonNull
    public final ValnoLiaBar voiceBar;

    /**
     * Bound to the new_tablayout ID.
     */
    @NonNull
    public final TabLayout valnoLiaTabLayout;

    /**
     * The field name valnoLiaViewPaper2 is spelled as it stands. It is bound to the
     * new_view_pager2 ID.
     */
    @NonNull
    public final ViewPager2 valnoLiaViewPaper2;

    @NonNull
    public final SingleVoiceBar voiceSingleVoiceBar;

    @NonNull
    public final ItemTextToggle ttsBackgroundPlayToggle;

    @NonNull
    public final FrameLayout voiceBarContainer;

    @NonNull
    public final VoiceEditArea voiceEdit;

    private ValnoLiaSettingBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull Toolbar toolbar, @NonNull ValnoLiaBar valnoLiaBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2, @NonNull SingleVoiceBar singleVoiceBar, @NonNull ItemTextToggle itemTextToggle, @NonNull FrameLayout frameLayout, @NonNull VoiceEditArea voiceEditArea) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout2;
        this.toolBar = toolbar;
        this.voiceBar = valnoLiaBar;
        this.valnoLiaTabLayout = tabLayout;
        this.valnoLiaViewPaper2 = viewPager2;
        this.voiceSingleVoiceBar = singleVoiceBar;
        this.ttsBackgroundPlayToggle = itemTextToggle;
        this.voiceBarContainer = frameLayout;
        this.voiceEdit = voiceEditArea;
    }

    @NonNull
    public static ValnoLiaSettingBinding bind(@NonNull View view) {
        // i holds the ID of the current lookup, so the final throw names whichever check failed
        // first. Example: if appBarLayout and coll exist but mix_tool_bar does not, the message
        // ends in id/mix_tool_bar and no later ID is checked.
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.coll;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, i);
            if (collapsingToolbarLayout != null) {
                // The root cast sits between the coll and mix_tool_bar checks and takes no ID, so
                // i is unchanged; a root of another type raises ClassCastException rather than the
                // missing-view message.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                i = R.id.mix_tool_bar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    i = R.id.mix_voice_bar;
                    ValnoLiaBar valnoLiaBar = (ValnoLiaBar) ViewBindings.findChildViewById(view, i);
                    if (valnoLiaBar != null) {
                        i = R.id.new_tablayout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                        if (tabLayout != null) {
                            i = R.id.new_view_pager2;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                            if (viewPager2 != null) {
                                i = R.id.single_voice_bar;
                                SingleVoiceBar singleVoiceBar = (SingleVoiceBar) ViewBindings.findChildViewById(view, i);
                                if (singleVoiceBar != null) {
                                    i = R.id.tts_background_play_toggle;
                                    ItemTextToggle itemTextToggle = (ItemTextToggle) ViewBindings.findChildViewById(view, i);
                                    if (itemTextToggle != null) {
                                        i = R.id.voice_bar_container;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                        if (frameLayout != null) {
                                            i = R.id.voice_edit;
                                            VoiceEditArea voiceEditArea = (VoiceEditArea) ViewBindings.findChildViewById(view, i);
                                            if (voiceEditArea != null) {
                                                // The root is passed twice, filling rootView and
                                                // coordinatorLayout; the view found under
                                                // new_view_pager2 goes into valnoLiaViewPaper2.
                                                return new ValnoLiaSettingBinding(coordinatorLayout, appBarLayout, collapsingToolbarLayout, coordinatorLayout, toolbar, valnoLiaBar, tabLayout, viewPager2, singleVoiceBar, itemTextToggle, frameLayout, voiceEditArea);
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
        // getResourceName converts the int ID held in i into its package:type/entry form, so the
        // message ends in id/ and the entry that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the root passed to bind, the same object as coordinatorLayout.
        return this.rootView;
    }
}
