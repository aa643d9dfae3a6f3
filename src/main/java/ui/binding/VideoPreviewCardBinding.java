/*
 * Binds the video preview card: cover frame and image, play button, regenerate label, download
 * icon with its progress spinner, and an extend label, under a ConstraintLayout root. inflate
 * inflates the layout detached, optionally adds it to parent, then calls bind. bind checks seven
 * children in a fixed order and returns only when all are present, so callers can use every field
 * without null checks.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;

import proxy.ApiProxy;

/**
 * Typed handle on valreria_video_preview_card. The root must be a ConstraintLayout, and all seven
 * children are required.
 */
public final class VideoPreviewCardBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FrameLayout coverContainer;
    public final SimpleDraweeView coverImage;
    /**
     * Looked up by R.id.play_btn even though the field is named playButton; the ID and field name
     * do not match word for word.
     */
    public final ImageView playButton;
    public final TextView regenerateButton;
    public final ImageView videoDownload;
    public final ProgressBar videoDownloadLoading;
    public final TextView videoExtend;

    private VideoPreviewCardBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, SimpleDraweeView simpleDraweeView, ImageView imageView, TextView textView, ImageView imageView2, ProgressBar progressBar, TextView textView2) {
        this.root = constraintLayout;
        this.coverContainer = frameLayout;
        this.coverImage = simpleDraweeView;
        this.playButton = imageView;
        this.regenerateButton = textView;
        this.videoDownload = imageView2;
        this.videoDownloadLoading = progressBar;
        this.videoExtend = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The chain checks cover_container, cover_image, play_btn, regenerate_btn, video_download,
     * video_download_loading, video_extend, setting id before each lookup. If
     * video_download_loading is absent, the five before it succeed, id equals
     * R.id.video_download_loading, and the exception names it without looking up video_extend.
     */
    public static VideoPreviewCardBinding bind(View rootView) {
        int id = R.id.cover_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.cover_image;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (simpleDraweeView != null) {
                id = R.id.play_btn;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.regenerate_btn;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.video_download;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView2 != null) {
                            id = R.id.video_download_loading;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.video_extend;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    // The ConstraintLayout cast is reached only after all seven
                                    // lookups succeed, so a root of another type throws
                                    // ClassCastException instead of the missing-view exception.
                                    return new VideoPreviewCardBinding((ConstraintLayout) rootView, frameLayout, simpleDraweeView, imageView, textView, imageView2, progressBar, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static VideoPreviewCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent takes effect only through the addView below, so true with a null parent
        // fails there.
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_video_preview_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
