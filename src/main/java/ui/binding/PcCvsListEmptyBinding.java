/*
 * Binds an empty-state view set made of an icon and three TextViews. inflateInto passes the layout
 * and a caller-supplied parent to ApiProxy.inflateView, then binds the parent itself, so the
 * binding's root is that ViewGroup and the four views are looked up beneath it. bind accepts any
 * container holding the four ids and throws for the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;

import java.util.Objects;

import view.ApiProxy;

public final class PcCvsListEmptyBinding implements ViewBinding {
    public final TextView emptyBottomDesc;
    public final TextView emptyDesc;
    public final TextView emptyTitle;
    public final AppCompatImageView ivIcon;
    /**
     * Typed as plain View because the root is never cast; it is whatever view bind received, which
     * is the parent when called from inflateInto.
     */
    private final View rootView;

    private PcCvsListEmptyBinding(View view, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = view;
        this.ivIcon = appCompatImageView;
        this.emptyBottomDesc = textView;
        this.emptyDesc = textView2;
        this.emptyTitle = textView3;
    }

    public static PcCvsListEmptyBinding bind(View view) {
        int i = R.id.iv_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.tv_empty_bottom_desc;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_empty_desc;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.tv_empty_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        // No cast is applied to the root, so any container that holds the four ids
                        // binds successfully.
                        return new PcCvsListEmptyBinding(view, appCompatImageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // Inflates the layout into the parent and binds the parent as the root.
    public static PcCvsListEmptyBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent stops here with a message naming parent, before ApiProxy.inflateView or
        // bind receive it.
        Objects.requireNonNull(viewGroup, "parent");
        ApiProxy.inflateView(layoutInflater, R.layout.valreria_page_pc_cvs_list_empty, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
