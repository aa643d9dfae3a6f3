/*
 * Binds an item layout rooted at a ConstraintLayout with a check ImageView, content and tag
 * LinearLayouts, a divider View, a ProgressBar and a name TextView. inflate obtains the view,
 * attaches it to the parent only on request, and delegates to bind. bind checks six child ids in
 * order and builds the binding only when all of them are present. The root appears twice in the
 * result, as rootView and as containerLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;

import view.ApiProxy;

public final class ModelSettingItemBinding implements ViewBinding {
    public final ImageView checkView;
    public final LinearLayout contentLayout;
    /**
     * Same object as rootView: bind passes the single cast root for both constructor parameters.
     */
    public final ConstraintLayout containerLayout;
    public final View dividerView;
    public final ProgressBar loadingView;
    public final TextView nameView;
    private final ConstraintLayout rootView;
    public final LinearLayout tagLayout;

    /**
     * Parameter order differs from field order: the divider View comes before containerLayout,
     * matching the call in bind.
     */
    private ModelSettingItemBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, View view, ConstraintLayout constraintLayout2, ProgressBar progressBar, TextView textView, LinearLayout linearLayout2) {
        this.rootView = constraintLayout;
        this.checkView = imageView;
        this.contentLayout = linearLayout;
        this.dividerView = view;
        this.containerLayout = constraintLayout2;
        this.loadingView = progressBar;
        this.nameView = textView;
        this.tagLayout = linearLayout2;
    }

    public static ModelSettingItemBinding bind(View view) {
        int i = R.id.check_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.content_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.divider_view;
                View findChildView = ViewBindings.findChildViewById(view, i);
                if (findChildView != null) {
                    // The root is cast here, midway through the lookups. A non-ConstraintLayout
                    // root with check_view, content_layout and divider_view present throws
                    // ClassCastException, while a root missing one of those earlier ids throws the
                    // NullPointerException below instead.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.loading_view;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                    if (progressBar != null) {
                        i = R.id.name_view;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.tag_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                return new ModelSettingItemBinding(constraintLayout, imageView, linearLayout, findChildView, constraintLayout, progressBar, textView, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the lookup that failed. For example, an item without tag_layout
        // produces a message with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ModelSettingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        View inflate = ApiProxy.inflateView(layoutInflater, R.layout.valreria_item_model_setting, viewGroup, false);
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
