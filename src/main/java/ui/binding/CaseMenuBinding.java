/*
 * Wraps a layout whose only required child is a FrameLayout, the remove menu, found by ID under
 * the root view. inflate requires a non-null parent, hands it with the layout to
 * ApiProxy.inflateIntoParent and binds the parent itself, so getRoot returns that parent rather
 * than a newly inflated view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valreria.evdanix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class CaseMenuBinding implements ViewBinding {
    public final FrameLayout removeMenu;
    private final View rootView;

    private CaseMenuBinding(View rootView, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.removeMenu = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static CaseMenuBinding bind(View view) {
        int id = R.id.fl_menu_remove;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            return new CaseMenuBinding(view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null parent throws NullPointerException with the message "parent" before any inflation
     * happens.
     */
    public static CaseMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateIntoParent(layoutInflater, R.layout.valreria_layout_case_menu, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
