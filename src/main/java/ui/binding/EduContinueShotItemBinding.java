/*
 * Binds an item layout whose root is a single TextView, so textView and the root from getRoot are
 * the same object. inflate obtains the view through ApiProxy.inflateView, adds it to the parent
 * only when z2 is true, and finishes with bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valreria.evdanix.R;

import java.util.Objects;

import view.ApiProxy;

public final class EduContinueShotItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private EduContinueShotItemBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    public static EduContinueShotItemBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // Only the cast is checked: a root of another class throws ClassCastException, and no
        // child id is looked up.
        TextView textView = (TextView) view;
        return new EduContinueShotItemBinding(textView, textView);
    }

    public static EduContinueShotItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        View inflate = ApiProxy.inflateView(layoutInflater, R.layout.valreria_item_edu_continue_shot, viewGroup, false);
        if (z2) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }
}
