/*
 * Binds a bar that shows a VoiceSingleView beside a LinearLayout, inflating the layout directly
 * into a caller-supplied parent. Because the content goes into that parent, bind runs on the
 * parent, and the parent becomes the binding's root.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valreria.voice_setting.impl.R;
import com.valreria.voice_setting.voice.mix.VoiceSingleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class SingleVoiceBarBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view was passed to bind, which after inflate is
     * the caller's parent.
     */
    private final View rootView;
    public final VoiceSingleView singleViewContent;
    public final LinearLayout voiceEmpty;

    private SingleVoiceBarBinding(View view, VoiceSingleView voiceSingleView, LinearLayout linearLayout) {
        this.rootView = view;
        this.singleViewContent = voiceSingleView;
        this.voiceEmpty = linearLayout;
    }

    public static SingleVoiceBarBinding bind(View view) {
        int i = R.id.single_view_content;
        VoiceSingleView voiceSingleView = (VoiceSingleView) ViewBindings.findChildViewById(view, i);
        if (voiceSingleView != null) {
            i = R.id.voice_empty;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                return new SingleVoiceBarBinding(view, voiceSingleView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A null viewGroup throws NullPointerException with message parent before any inflation. There
     * is no attach flag, and bind then searches viewGroup for single_view_content and voice_empty.
     */
    public static SingleVoiceBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            ApiProxy.inflateIntoParent(layoutInflater, R.layout.valreria_layout_single_voice_bar, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
