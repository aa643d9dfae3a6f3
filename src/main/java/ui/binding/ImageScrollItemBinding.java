/*
 * Binds one item of the image scroll list: inflate builds R.layout.valreria_image_scroll_item,
 * adds it to the parent only when asked, and hands the root to bind. bind resolves ten child ids
 * in a fixed nested order, including the Fresco SimpleDraweeView that shows the image, the
 * download, share and cite icons, a ViewStub for a loading view, and a tips row. The first missing
 * id stops the chain and is reported by resource name. The root must be a ConstraintLayout, and it
 * is cast only after every child has been found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.layout.widget.ImageCoverEditView;
import view.ApiProxy;

public final class ImageScrollItemBinding implements ViewBinding {

    /**
     * The ConstraintLayout root, returned with its concrete type by getRoot.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout imageAiBeautify;

    public final ImageView imageCite;

    public final ImageCoverEditView imageCoverEdit;

    public final ImageView imageDownload;

    /**
     * A ProgressBar that is separate from the imageDownload icon above it; both must exist in the
     * layout.
     */
    public final ProgressBar imageDownloadLoading;

    /**
     * A ViewStub, so this field keeps referring to the stub; after ViewStub.inflate the stub
     * leaves the hierarchy, and the loading view has to be taken from the value that inflate
     * returns.
     */
    public final ViewStub imageLoading;

    public final ImageView imageShare;

    public final LinearLayout imageTipsLayout;

    /**
     * Cast to AppCompatTextView, so a plain TextView declared under R.id.image_tips_text would
     * fail the cast in bind.
     */
    public final AppCompatTextView imageTipsText;

    public final SimpleDraweeView imageView;

    /**
     * Private, so only bind creates instances, and only after every child has been checked as
     * non-null. Three parameters are ImageView (imageCite, imageDownload, imageShare), so their
     * order in the constructor call at the end of bind is not type-checked.
     */
    private ImageScrollItemBinding(ConstraintLayout rootView, FrameLayout imageAiBeautify, ImageView imageCite, ImageCoverEditView imageCoverEdit, ImageView imageDownload, ProgressBar imageDownloadLoading, ViewStub imageLoading, ImageView imageShare, LinearLayout imageTipsLayout, AppCompatTextView imageTipsText, SimpleDraweeView imageView) {
        this.rootView = rootView;
        this.imageAiBeautify = imageAiBeautify;
        this.imageCite = imageCite;
        this.imageCoverEdit = imageCoverEdit;
        this.imageDownload = imageDownload;
        this.imageDownloadLoading = imageDownloadLoading;
        this.imageLoading = imageLoading;
        this.imageShare = imageShare;
        this.imageTipsLayout = imageTipsLayout;
        this.imageTipsText = imageTipsText;
        this.imageView = imageView;
    }

    public static ImageScrollItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and adds the root here when attachToParent is true, so bind
        // always receives the item root. viewGroup must be non-null in that case.
        View root = ApiProxy.inflateView(layoutInflater, R.layout.valreria_image_scroll_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of the lookups is the order in which missing ids are reported. viewId is updated
     * before each step, so it always names the id that failed.
     */
    public static ImageScrollItemBinding bind(View view) {
        int viewId = R.id.image_ai_beautify;
        FrameLayout imageAiBeautify = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
        if (imageAiBeautify != null) {
            viewId = R.id.image_cite;
            ImageView imageCite = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (imageCite != null) {
                viewId = R.id.image_cover_edit;
                ImageCoverEditView imageCoverEdit = (ImageCoverEditView) ViewBindings.findChildViewById(view, viewId);
                if (imageCoverEdit != null) {
                    viewId = R.id.image_download;
                    ImageView imageDownload = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (imageDownload != null) {
                        viewId = R.id.image_download_loading;
                        ProgressBar imageDownloadLoading = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
                        if (imageDownloadLoading != null) {
                            viewId = R.id.image_loading;
                            // The stub itself must still be in the hierarchy at bind time, since
                            // R.id.image_loading is required like every other id.
                            ViewStub imageLoading = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                            if (imageLoading != null) {
                                viewId = R.id.image_share;
                                ImageView imageShare = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                if (imageShare != null) {
                                    viewId = R.id.image_tips_layout;
                                    LinearLayout imageTipsLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                    if (imageTipsLayout != null) {
                                        viewId = R.id.image_tips_text;
                                        AppCompatTextView imageTipsText = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                        if (imageTipsText != null) {
                                            viewId = R.id.image_view;
                                            // SimpleDraweeView is the Fresco image view; it is the
                                            // last lookup, and success here is the only path to a
                                            // new binding.
                                            SimpleDraweeView imageView = (SimpleDraweeView) ViewBindings.findChildViewById(view, viewId);
                                            if (imageView != null) {
                                                // Casting the root last means a root that is not a
                                                // ConstraintLayout raises ClassCastException only
                                                // when all ten children exist; otherwise the
                                                // missing-id exception comes first.
                                                return new ImageScrollItemBinding((ConstraintLayout) view, imageAiBeautify, imageCite, imageCoverEdit, imageDownload, imageDownloadLoading, imageLoading, imageShare, imageTipsLayout, imageTipsText, imageView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to R.id.image_tips_layout is found but
        // R.id.image_tips_text is not, the message is "Missing required view with ID:
        // <package>:id/image_tips_text".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
