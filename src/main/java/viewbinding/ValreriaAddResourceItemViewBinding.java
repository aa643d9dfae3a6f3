/*
 * Wraps the add-resource item layout, which exposes no child views, only its ConstraintLayout
 * root. inflate asks for the view with attachment off, optionally adds it to the parent, and then
 * binds it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.chat.common.R;

import androidx.viewbinding.ViewBinding;
import view.ApiProxy;

public final class ValreriaAddResourceItemViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ValreriaAddResourceItemViewBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only checks that a root was given and casts it; a root that is not a ConstraintLayout throws
     * ClassCastException.
     */
    public static ValreriaAddResourceItemViewBinding bind(View rootView) {
        if (rootView != null) {
            return new ValreriaAddResourceItemViewBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static ValreriaAddResourceItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_add_resource_item_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
