/*
 * Binds a list item rooted at a ConstraintLayout with a description TextView, a SimpleDraweeView
 * icon and an AppCompatImageView selection mark. inflate obtains the view via
 * ApiProxy.inflateView, adds it to the parent only when z2 is true, and delegates to bind. bind
 * requires all three children and otherwise throws, naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import view.ApiProxy;

public final class TtsFeedbackItemBinding implements ViewBinding {
    public final TextView descView;
    public final SimpleDraweeView iconView;
    private final ConstraintLayout rootView;
    public final AppCompatImageView selectView;

    private TtsFeedbackItemBinding(ConstraintLayout constraintLayout, TextView textView, SimpleDraweeView simpleDraweeView, AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.descView = textView;
        this.iconView = simpleDraweeView;
        this.selectView = appCompatImageView;
    }

    public static TtsFeedbackItemBinding bind(View view) {
        // Lookups run desc, icon, select, and i is updated before each one so a failure reports
        // the right id. For example, an item lacking only select produces a message with the
        // resource name of R.id.select.
        int i = R.id.desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.icon;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
            if (simpleDraweeView != null) {
                i = R.id.select;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found, so a wrong root type surfaces as ClassCastException only for
                    // otherwise complete layouts.
                    return new TtsFeedbackItemBinding((ConstraintLayout) view, textView, simpleDraweeView, appCompatImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TtsFeedbackItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        View inflate = ApiProxy.inflateView(layoutInflater, R.layout.valreria_item_tts_feedback, viewGroup, false);
        if (z2) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
