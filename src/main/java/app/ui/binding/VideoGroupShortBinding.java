/*
 * Binds the short video card's layout. inflate builds it and passes the root to bind, which looks
 * up the cover image, title text, source icon, caption text and source label image by id. bind
 * throws unless the root is a FrameLayout and all five exist, so every field holds a view
 * afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.lark.R;
import com.valreria.evdanix.chat.markdown.imagegroup.view.MarkdownSourceImageView;

/** The view binding of the short video card of a markdown image group (video_group_short.xml). */
public final class VideoGroupShortBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final TextView videoTitleText;
    @NonNull
    public final MarkdownSourceImageView sourceIcon;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final SimpleDraweeView sourceLabelImage;

    private VideoGroupShortBinding(FrameLayout rootView, SimpleDraweeView coverImage, TextView videoTitleText,
            MarkdownSourceImageView sourceIcon, TextView captionText, SimpleDraweeView sourceLabelImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.videoTitleText = videoTitleText;
        this.sourceIcon = sourceIcon;
        this.captionText = captionText;
        this.sourceLabelImage = sourceLabelImage;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoGroupShortBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only lends layout params. The root is added to parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.video_group_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoGroupShortBinding bind(@NonNull View view) {
        // Same shape as the tall card's binding but with its own ids, such as cover_image and
        // caption_text, so the two layouts can't share one binding class.
        SimpleDraweeView coverImage = view.findViewById(R.id.cover_image);
        TextView videoTitleText = view.findViewById(R.id.video_title_text);
        MarkdownSourceImageView sourceIcon = view.findViewById(R.id.source_icon);
        TextView captionText = view.findViewById(R.id.caption_text);
        SimpleDraweeView sourceLabelImage = view.findViewById(R.id.source_label_image);
        // The type check runs before the cast below. So a root that isn't a FrameLayout throws
        // NullPointerException, with the view in its message, rather than ClassCastException.
        if (!(view instanceof FrameLayout) || coverImage == null || videoTitleText == null || sourceIcon == null
                || captionText == null || sourceLabelImage == null) {
            throw new NullPointerException("Missing required view in video_group_short: " + view);
        }
        return new VideoGroupShortBinding((FrameLayout) view, coverImage, videoTitleText, sourceIcon, captionText, sourceLabelImage);
    }
}
