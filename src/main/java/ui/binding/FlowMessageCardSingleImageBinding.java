/*
 * Binds the single-image message card: a loading stub, a regenerate label, an image view and its
 * frame container, held as final fields under a LinearLayout root. inflate produces the tree
 * without attaching it, optionally adds it to parent, then delegates to bind. bind either fills
 * every field or throws, naming the first child it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.plugin.image4.view.ImageViewWithLastMotion;

import proxy.ApiProxy;

/**
 * Typed handle on valreria_flow_message_card_single_image. The root must be a LinearLayout.
 */
public final class FlowMessageCardSingleImageBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * Holds the ViewStub itself. A ViewStub removes itself from its parent when inflated, so after
     * that this field no longer refers to a view on screen.
     */
    public final ViewStub imageLoading;
    public final TextView regenerateBtn;
    public final ImageViewWithLastMotion singleImg;
    public final FrameLayout singleImgContainer;

    private FlowMessageCardSingleImageBinding(LinearLayout linearLayout, ViewStub viewStub, TextView textView, ImageViewWithLastMotion imageViewWithLastMotion, FrameLayout frameLayout) {
        this.root = linearLayout;
        this.imageLoading = viewStub;
        this.regenerateBtn = textView;
        this.singleImg = imageViewWithLastMotion;
        this.singleImgContainer = frameLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Lookups run in the order image_loading, regenerate_btn, single_img, single_img_container and
     * stop at the first null. Because id was last set to that view's ID, the exception message
     * names it. findChildViewById searches only the children of rootView, so an ID carried by the
     * root itself is not matched.
     */
    public static FlowMessageCardSingleImageBinding bind(View rootView) {
        int id = R.id.image_loading;
        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
        if (viewStub != null) {
            id = R.id.regenerate_btn;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.single_img;
                ImageViewWithLastMotion imageViewWithLastMotion = (ImageViewWithLastMotion) ViewBindings.findChildViewById(rootView, id);
                if (imageViewWithLastMotion != null) {
                    id = R.id.single_img_container;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        return new FlowMessageCardSingleImageBinding((LinearLayout) rootView, viewStub, textView, imageViewWithLastMotion, frameLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FlowMessageCardSingleImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; attachToParent only controls the later addView, which
        // needs a non-null parent.
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_flow_message_card_single_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
