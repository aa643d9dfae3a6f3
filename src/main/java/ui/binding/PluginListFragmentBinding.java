/*
 * Binds the plugin list screen's close button, list and title to typed fields. inflate creates the
 * tree detached and hands it to bind, which checks the three children in order. bind returns only
 * when all three are present and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;

import proxy.ApiProxy;

/**
 * Typed handle on valreria_layout_fragment_plugin_list. The root must be a ConstraintLayout, and the
 * close button, list and title are all required.
 */
public final class PluginListFragmentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final RecyclerView recyclerView;
    public final TextView title;

    private PluginListFragmentBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, RecyclerView recyclerView, TextView textView) {
        this.root = constraintLayout;
        this.closeButton = appCompatImageView;
        this.recyclerView = recyclerView;
        this.title = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Checks close, then recycler_view, then title. For example, with recycler_view missing, id
     * equals R.id.recycler_view when the nested ifs are left, and the exception names it. The cast
     * to ConstraintLayout happens only after all three lookups succeed.
     */
    public static PluginListFragmentBinding bind(View rootView) {
        int id = R.id.close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new PluginListFragmentBinding((ConstraintLayout) rootView, appCompatImageView, recyclerView, textView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PluginListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the optional addView afterwards needs a non-null parent
        // whenever attachToParent is true.
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_layout_fragment_plugin_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
