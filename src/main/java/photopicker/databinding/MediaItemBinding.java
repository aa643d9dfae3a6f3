/*
 * Binds one grid cell for a media item: an image view, a selection indicator with its container, a
 * shadow overlay and a video-duration text, all inside an AspectRatioFrameLayout root. inflate()
 * inflates the cell layout and passes the root to bind(). bind() resolves the five children in a
 * fixed order and builds the binding only if none is missing; otherwise it throws, naming the
 * first missing ID. The references are final and stay fixed for the life of the object.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.photopicker.v2.impl.R;
import com.valreria.photopicker.v2.impl.ui.AspectRatioFrameLayout;
import view.ApiProxy;

public final class MediaItemBinding implements ViewBinding {
    @NonNull
    private final AspectRatioFrameLayout rootView;
    @NonNull
    public final SimpleDraweeView mediaImageView;
    @NonNull
    public final AppCompatTextView mediaItemSelectIndicatorCheckBox;
    @NonNull
    public final FrameLayout mediaItemSelectIndicatorContainer;
    @NonNull
    public final View mediaItemShadowView;
    @NonNull
    public final AppCompatTextView mediaItemVideoDuration;

    private MediaItemBinding(@NonNull AspectRatioFrameLayout aspectRatioFrameLayout, @NonNull SimpleDraweeView simpleDraweeView, @NonNull AppCompatTextView appCompatTextView, @NonNull FrameLayout frameLayout, @NonNull View view, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = aspectRatioFrameLayout;
        this.mediaImageView = simpleDraweeView;
        this.mediaItemSelectIndicatorCheckBox = appCompatTextView;
        this.mediaItemSelectIndicatorContainer = frameLayout;
        this.mediaItemShadowView = view;
        this.mediaItemVideoDuration = appCompatTextView2;
    }

    @NonNull
    public static MediaItemBinding bind(@NonNull View view) {
        // i follows each lookup so the thrown message names the first absent child; if only
        // media_item_shadow_view is missing, the first three lookups succeed and the message
        // reports that ID.
        int i = R.id.media_image_view;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
        if (simpleDraweeView != null) {
            i = R.id.media_item_select_indicator_check_box;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = R.id.media_item_select_indicator_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.media_item_shadow_view;
                    // This is kept as a plain View, so the shadow element may be any view type
                    // without a cast failure.
                    View shadowView = ViewBindings.findChildViewById(view, i);
                    if (shadowView != null) {
                        i = R.id.media_item_video_duration;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView2 != null) {
                            // The root cast to AspectRatioFrameLayout happens last, after all
                            // children were found, and throws ClassCastException for any other
                            // root type.
                            return new MediaItemBinding((AspectRatioFrameLayout) view, simpleDraweeView, appCompatTextView, frameLayout, shadowView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The false argument leaves attaching to the addView branch below; with attachToParent
        // true and a null viewGroup, that branch throws NullPointerException.
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_item_media, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @NonNull
    @Override
    public AspectRatioFrameLayout getRoot() {
        return this.rootView;
    }
}
