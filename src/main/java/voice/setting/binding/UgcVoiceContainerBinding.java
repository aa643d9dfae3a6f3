/*
 * Wraps a dialog container layout whose root FrameLayout is itself the container, so binding needs
 * no child lookup. inflate creates the view, optionally adds it to the parent and binds it.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.valreria.voice_setting.impl.R;
import view.ApiProxy;

public final class UgcVoiceContainerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;

    private UgcVoiceContainerBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    /**
     * rootView and container are set to the same FrameLayout instance. A null view throws
     * NullPointerException with message rootView, and a view that is not a FrameLayout fails the
     * cast.
     */
    public static UgcVoiceContainerBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout frameLayout = (FrameLayout) view;
        return new UgcVoiceContainerBinding(frameLayout, frameLayout);
    }

    public static UgcVoiceContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_dialog_ugc_voice_container, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
