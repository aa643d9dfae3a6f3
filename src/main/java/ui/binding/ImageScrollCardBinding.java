/*
 * Wraps the image scroll card layout, whose root is a LinearLayout, with typed references to a
 * RecyclerView, an ImageCardNestedScrollableHost and a TextView. inflate builds
 * R.layout.valreria_image_scroll_card, adds it to the parent only when asked, and passes the new
 * root to bind. bind looks up the three children in order and stops at the first one that is
 * missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.common_ui.view.ImageCardNestedScrollableHost;
import view.ApiProxy;

public final class ImageScrollCardBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView imageRecyclerView;

    public final ImageCardNestedScrollableHost imageRecyclerViewScrollHost;

    public final TextView regenerateBtn;

    private ImageScrollCardBinding(LinearLayout rootView, RecyclerView imageRecyclerView, ImageCardNestedScrollableHost imageRecyclerViewScrollHost, TextView regenerateBtn) {
        this.rootView = rootView;
        this.imageRecyclerView = imageRecyclerView;
        this.imageRecyclerViewScrollHost = imageRecyclerViewScrollHost;
        this.regenerateBtn = regenerateBtn;
    }

    public static ImageScrollCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is attached here rather than by the inflate call, so bind always gets the
        // inflated LinearLayout. With attachToParent true, viewGroup must be non-null, because
        // addView is called on it.
        View root = ApiProxy.inflateView(layoutInflater, R.layout.valreria_image_scroll_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ImageScrollCardBinding bind(View view) {
        int viewId = R.id.image_recycler_view;
        RecyclerView imageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (imageRecyclerView != null) {
            viewId = R.id.image_recycler_view_scroll_host;
            // The RecyclerView and its scroll host are found independently by id; bind does not
            // check that the host contains the RecyclerView.
            ImageCardNestedScrollableHost imageRecyclerViewScrollHost = (ImageCardNestedScrollableHost) ViewBindings.findChildViewById(view, viewId);
            if (imageRecyclerViewScrollHost != null) {
                viewId = R.id.regenerate_btn;
                TextView regenerateBtn = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (regenerateBtn != null) {
                    // The root cast happens only after all three children are found, so a root
                    // that is not a LinearLayout raises ClassCastException only in that case.
                    return new ImageScrollCardBinding((LinearLayout) view, imageRecyclerView, imageRecyclerViewScrollHost, regenerateBtn);
                }
            }
        }
        // viewId holds the id that failed. For example, with both recycler ids present but
        // R.id.regenerate_btn missing, the message ends in "<package>:id/regenerate_btn".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
