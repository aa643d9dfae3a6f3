/*
 * Maps the valreria_page_tts_speaker_setting layout onto final fields: the create buttons, a
 * RecyclerView and a NovaTitleBarEx title bar. inflate creates the view through ApiProxy, adds it
 * to the parent when asked, and passes it to bind. bind checks seven IDs in order and stops at the
 * first missing one, throwing with its resource name. It casts the root to ConstraintLayout only
 * when it builds the result. Unlike DoubleTtsSpeakerSettingBinding, it binds no included layouts;
 * the title is a single custom view found directly by ID.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valreria.evdanix.view.NovaTitleBarEx;
import com.valreria.voice_setting.impl.R;
import view.ApiProxy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the valreria_page_tts_speaker_setting layout. All fields are
 * non-null once bind returns.
 */
public final class TtsSpeakerSettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView createBotBtn;

    /**
     * Held as a plain View with no cast, as is createUgcVoiceBtn, so any widget type under these
     * IDs is accepted.
     */
    @NonNull
    public final View createBtnMask;

    @NonNull
    public final View createUgcVoiceBtn;

    @NonNull
    public final AppCompatImageView createUgcVoiceBtnIcon;

    @NonNull
    public final AppCompatTextView createUgcVoiceBtnText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A custom view looked up directly by the title ID, so none of its inner views are bound or
     * checked here.
     */
    @NonNull
    public final NovaTitleBarEx title;

    private TtsSpeakerSettingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull View view, @NonNull View view2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull RecyclerView recyclerView, @NonNull NovaTitleBarEx novaTitleBarEx) {
        this.rootView = constraintLayout;
        this.createBotBtn = textView;
        this.createBtnMask = view;
        this.createUgcVoiceBtn = view2;
        this.createUgcVoiceBtnIcon = appCompatImageView;
        this.createUgcVoiceBtnText = appCompatTextView;
        this.recyclerView = recyclerView;
        this.title = novaTitleBarEx;
    }

    @NonNull
    public static TtsSpeakerSettingBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, and after a failed check it still holds that ID for
        // the message at the end. Example: with recycler_view absent, the first five checks pass
        // and the exception names id/recycler_view.
        int i = R.id.create_bot_btn;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.create_btn_mask;
            View viewFindChildViewById = ViewBindings.findChildViewById(view, i);
            if (viewFindChildViewById != null) {
                i = R.id.create_ugc_voice_btn;
                View viewFindChildViewById2 = ViewBindings.findChildViewById(view, i);
                if (viewFindChildViewById2 != null) {
                    i = R.id.create_ugc_voice_btn_icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView != null) {
                        i = R.id.create_ugc_voice_btn_text;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            i = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.title;
                                NovaTitleBarEx novaTitleBarEx = (NovaTitleBarEx) ViewBindings.findChildViewById(view, i);
                                if (novaTitleBarEx != null) {
                                    // The root cast happens only here, after all seven lookups, so
                                    // a root that is not a ConstraintLayout fails with
                                    // ClassCastException instead of the missing-view message.
                                    return new TtsSpeakerSettingBinding((ConstraintLayout) view, textView, viewFindChildViewById, viewFindChildViewById2, appCompatImageView, appCompatTextView, recyclerView, novaTitleBarEx);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TtsSpeakerSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_page_tts_speaker_setting, viewGroup, false);
        // viewGroup is marked Nullable but must be non-null when z is true, because addView is
        // called on it. Adding happens before bind, so the view stays attached even if bind then
        // throws.
        if (z) {
            viewGroup.addView(viewInflateView);
        }
        return bind(viewInflateView);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
