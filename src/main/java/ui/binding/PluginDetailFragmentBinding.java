/*
 * Binds the plugin detail screen: an author label, close button, description, icon and name label
 * under the root. inflate inflates the layout detached, optionally adds it to parent, and passes
 * it to bind. bind resolves all five children in a fixed order and returns an instance only when
 * none is null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;

import proxy.ApiProxy;

/**
 * Typed handle on valreria_layout_fragment_plugin_detail. The root must be a ConstraintLayout, or
 * bind throws ClassCastException after all five children are found.
 */
public final class PluginDetailFragmentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView author;
    public final AppCompatImageView closeButton;
    public final TextView description;
    public final SimpleDraweeView icon;
    public final TextView name;

    private PluginDetailFragmentBinding(ConstraintLayout constraintLayout, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, SimpleDraweeView simpleDraweeView, TextView textView3) {
        this.root = constraintLayout;
        this.author = textView;
        this.closeButton = appCompatImageView;
        this.description = textView2;
        this.icon = simpleDraweeView;
        this.name = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Each lookup first stores its ID in id, so on failure id holds the ID that returned null. For
     * example, if author, close and description exist but icon does not, the fourth check fails
     * and the message names icon. The name label is never looked up in that case.
     */
    public static PluginDetailFragmentBinding bind(View rootView) {
        int id = R.id.author;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The close button is looked up by R.id.close, the same ID the plugin list binding
            // uses for its close button.
            id = R.id.close;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView != null) {
                id = R.id.description;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = R.id.icon;
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
                    if (simpleDraweeView != null) {
                        id = R.id.name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            return new PluginDetailFragmentBinding((ConstraintLayout) rootView, textView, appCompatImageView, textView2, simpleDraweeView, textView3);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PluginDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured only through the addView below, so passing true with a null
        // parent fails there.
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_layout_fragment_plugin_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
