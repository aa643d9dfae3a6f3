/*
 * Wraps the inflated post-list layout in a ViewBinding whose fields point at its list and
 * view-more label. inflate builds the view tree and passes it to bind. bind looks up each required
 * child and either returns a fully filled instance or throws, so callers never see a null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;

import proxy.ApiProxy;

/**
 * Typed handle on valreria_fragment_aweme_double_post. The root is a FrameLayout with a required post
 * list and a view-more label.
 */
public final class AwemeDoublePostBinding implements ViewBinding {
    public final RecyclerView awemePostList;
    private final FrameLayout root;
    public final TextView viewMore;

    private AwemeDoublePostBinding(FrameLayout frameLayout, RecyclerView recyclerView, TextView textView) {
        this.root = frameLayout;
        this.awemePostList = recyclerView;
        this.viewMore = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up the list first, then the label. id always holds the last ID tried, so if either
     * lookup returns null the exception names that view: a missing label gives a message naming
     * view_more. The root is cast to FrameLayout only after both children are found.
     */
    public static AwemeDoublePostBinding bind(View rootView) {
        int id = R.id.aweme_post_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.view_more;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new AwemeDoublePostBinding((FrameLayout) rootView, recyclerView, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AwemeDoublePostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached while it is inflated; attachToParent is applied afterwards
        // through addView. With attachToParent true, parent must therefore be non-null.
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_fragment_aweme_double_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
