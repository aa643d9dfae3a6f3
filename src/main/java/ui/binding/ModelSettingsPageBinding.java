/*
 * Binds a layout rooted at a LinearLayout that holds a RecyclerView for the model list and a
 * NovaTitleBarEx title bar. inflate gets the view through ApiProxy.inflateView with the attach
 * flag false, adds it to the parent when z2 is true, then calls bind, which requires both
 * children.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.view.NovaTitleBarEx;

import view.ApiProxy;

public final class ModelSettingsPageBinding implements ViewBinding {
    public final RecyclerView modelList;
    private final LinearLayout rootView;
    public final NovaTitleBarEx title;

    private ModelSettingsPageBinding(LinearLayout linearLayout, RecyclerView recyclerView, NovaTitleBarEx novaTitleBarEx) {
        this.rootView = linearLayout;
        this.modelList = recyclerView;
        this.title = novaTitleBarEx;
    }

    public static ModelSettingsPageBinding bind(View view) {
        // model_list is checked before title, so when both are missing the exception names
        // model_list. The root is cast only after both are found.
        int i = R.id.model_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.title;
            NovaTitleBarEx novaTitleBarEx = (NovaTitleBarEx) ViewBindings.findChildViewById(view, i);
            if (novaTitleBarEx != null) {
                return new ModelSettingsPageBinding((LinearLayout) view, recyclerView, novaTitleBarEx);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ModelSettingsPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        View inflate = ApiProxy.inflateView(layoutInflater, R.layout.valreria_page_model_settings, viewGroup, false);
        // With z2 true and a null parent, addView throws NullPointerException.
        if (z2) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
