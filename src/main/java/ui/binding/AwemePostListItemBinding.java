/*
 * Gives typed access to a RecyclerView and a GradientTextView that ApiProxy.inflateInto places
 * inside a caller-supplied parent. inflate requires a parent, fills it with
 * R.layout.valreria_item_aweme_post_list, and then binds against that same parent, so getRoot
 * returns the parent itself rather than a separate inflated view. bind can also wrap any existing
 * view that already holds both ids.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.common_ui.widget.GradientTextView;
import view.ApiProxy;

public final class AwemePostListItemBinding implements ViewBinding {

    private final View rootView;

    public final RecyclerView recycler;

    public final GradientTextView tips;

    private AwemePostListItemBinding(View rootView, RecyclerView recycler, GradientTextView tips) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.tips = tips;
    }

    public static AwemePostListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent is rejected up front with the message "parent", before inflateInto or bind
        // ever see it.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        ApiProxy.inflateInto(layoutInflater, R.layout.valreria_item_aweme_post_list, viewGroup);
        return bind(viewGroup);
    }

    /**
     * The lookups run recycler first, then tips. If recycler is found but tips is not, viewId
     * already holds R.id.tips, so the exception names that id, for example "Missing required view
     * with ID: <package>:id/tips".
     */
    public static AwemePostListItemBinding bind(View view) {
        int viewId = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (recycler != null) {
            viewId = R.id.tips;
            GradientTextView tips = (GradientTextView) ViewBindings.findChildViewById(view, viewId);
            if (tips != null) {
                return new AwemePostListItemBinding(view, recycler, tips);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
