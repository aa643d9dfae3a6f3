/*
 * Wraps an already inflated view whose root is a ConstraintLayout and exposes its icon and two
 * text views. The class offers only bind, so the caller inflates the layout elsewhere and passes
 * the root in.
 */
package voice.setting.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valreria.voice_setting.impl.R;

public final class IconTextItemBinding implements ViewBinding {
    public final AppCompatImageView icon;
    private final ConstraintLayout rootView;
    public final TextView textContent;
    public final TextView textTitle;

    private IconTextItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.icon = appCompatImageView;
        this.textContent = textView;
        this.textTitle = textView2;
    }

    /**
     * Resolves icon, text_content and text_title in order and throws NullPointerException naming
     * the first ID not found, because i is updated before each lookup. A child of the wrong type,
     * or a root that is not a ConstraintLayout, fails its cast with ClassCastException instead.
     */
    public static IconTextItemBinding bind(View view) {
        int i = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.text_content;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.text_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new IconTextItemBinding((ConstraintLayout) view, appCompatImageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
