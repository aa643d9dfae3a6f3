/*
 * Binds the sticker message card, which holds a loading stub and an image view inside a frame
 * container under a LinearLayout root. inflate builds the tree and hands it to bind. bind checks
 * three children in turn and throws on the first one missing, so every public field is set once an
 * instance exists.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.plugin.image4.view.ImageViewWithLastMotion;

import proxy.ApiProxy;

/**
 * Typed handle on valreria_flow_message_card_sticker. It matches the single-image card without the
 * regenerate button. The root must be a LinearLayout.
 */
public final class FlowMessageCardStickerBinding implements ViewBinding {
    private final LinearLayout root;
    public final ViewStub imageLoading;
    public final ImageViewWithLastMotion singleImg;
    public final FrameLayout singleImgContainer;

    private FlowMessageCardStickerBinding(LinearLayout linearLayout, ViewStub viewStub, ImageViewWithLastMotion imageViewWithLastMotion, FrameLayout frameLayout) {
        this.root = linearLayout;
        this.imageLoading = viewStub;
        this.singleImg = imageViewWithLastMotion;
        this.singleImgContainer = frameLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Order is image_loading, single_img, single_img_container. If single_img is absent, id still
     * holds R.id.single_img when control falls past the nested ifs, and the message names that
     * view. The root is cast to LinearLayout only inside the innermost branch.
     */
    public static FlowMessageCardStickerBinding bind(View rootView) {
        int id = R.id.image_loading;
        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
        if (viewStub != null) {
            id = R.id.single_img;
            ImageViewWithLastMotion imageViewWithLastMotion = (ImageViewWithLastMotion) ViewBindings.findChildViewById(rootView, id);
            if (imageViewWithLastMotion != null) {
                id = R.id.single_img_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    return new FlowMessageCardStickerBinding((LinearLayout) rootView, viewStub, imageViewWithLastMotion, frameLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FlowMessageCardStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true the view is added
        // afterwards, which requires parent to be non-null.
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_flow_message_card_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
