/*
 * Binds a create-voice list item whose LinearLayout root contains a single required TextView.
 * inflate creates the view, attaches it to the parent when z is true and returns the result of
 * bind.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valreria.voice_setting.impl.R;
import view.ApiProxy;

public final class VoiceListCreateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView createVoiceText;

    private VoiceListCreateBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.createVoiceText = textView;
    }

    /**
     * Only create_voice_text is looked up, so i never changes and a failure always names that ID.
     * A root that is not a LinearLayout throws ClassCastException.
     */
    public static VoiceListCreateBinding bind(View view) {
        int i = R.id.create_voice_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new VoiceListCreateBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * z true with a null viewGroup throws NullPointerException at addView.
     */
    public static VoiceListCreateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_item_voice_list_create, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
