/*
 * Binds the four fixed children of the new_title section into final fields: cancel, back icon,
 * title text and save. It checks them in that order and throws with the first missing ID. The view
 * passed to bind must itself be a ConstraintLayout, because it is cast and kept as the root.
 * DoubleTtsSpeakerSettingBinding.bind calls this on its new_title include and stores the result in
 * its newTitle field.
 */
package voice.setting.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.voice_setting.impl.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewTitleBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final AppCompatImageView newBackIcon;

    @NonNull
    public final TextView newTitleTextView;

    @NonNull
    public final TextView save;

    private NewTitleBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.cancel = textView;
        this.newBackIcon = appCompatImageView;
        this.newTitleTextView = textView2;
        this.save = textView3;
    }

    @NonNull
    public static NewTitleBarBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so the exception below reports the first missing view;
        // with cancel present but new_back_icon absent, the message names new_back_icon.
        int i = R.id.cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.new_back_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.new_title_text_view;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.save;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        // The root cast happens only after all four lookups succeed, so a root of
                        // another type surfaces as ClassCastException, not as a missing-view
                        // error.
                        return new NewTitleBarBinding((ConstraintLayout) view, textView, appCompatImageView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
