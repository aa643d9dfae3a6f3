/*
 * Binds a card layout rooted at a ConstraintLayout with two TextViews, an AppCompatImageView and a
 * SimpleDraweeView, all of them required. Both inflate overloads obtain the view from
 * ApiProxy.inflateView, passing the parent and false, and end in bind. bind checks the four child
 * ids in a fixed order and builds the binding only when every one is present.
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

public final class DeepSearchCardBinding implements ViewBinding {
    public final TextView descText;
    public final AppCompatImageView errorIcon;
    public final SimpleDraweeView iconImage;
    public final TextView titleText;
    private final ConstraintLayout rootView;

    private DeepSearchCardBinding(ConstraintLayout constraintLayout, TextView textView, AppCompatImageView appCompatImageView, SimpleDraweeView simpleDraweeView, TextView textView2) {
        this.rootView = constraintLayout;
        this.descText = textView;
        this.errorIcon = appCompatImageView;
        this.iconImage = simpleDraweeView;
        this.titleText = textView2;
    }

    public static DeepSearchCardBinding bind(View view) {
        // Lookups are nested, so each later id is checked only if the ones before it were found. i
        // is reassigned before every lookup, so the throw below reports the first missing id. For
        // example, a card with desc_text and error_icon but no icon_image fails naming icon_image.
        int i = R.id.desc_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.error_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.icon_image;
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
                if (simpleDraweeView != null) {
                    i = R.id.title_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new DeepSearchCardBinding((ConstraintLayout) view, textView, appCompatImageView, simpleDraweeView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and false, so the addView branch in the three-argument overload is
     * never reached and nothing is attached.
     */
    public static DeepSearchCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DeepSearchCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        View inflate = ApiProxy.inflateView(layoutInflater, R.layout.valreria_deep_search_card, viewGroup, false);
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
