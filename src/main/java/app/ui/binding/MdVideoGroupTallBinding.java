/*
 * Binds the tall video card's layout. inflate builds it and passes the root to bind, which looks
 * up the cover, title, source icon, caption and source label by id. bind throws unless the root is
 * a FrameLayout and all five views exist, so every field holds a view afterwards.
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

/** The view binding of the tall video card of a markdown image group (md_video_group_tall.xml). */
public final class MdVideoGroupTallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final TextView videoTitle;
    @NonNull
    public final MarkdownSourceImageView sourceIcon;
    @NonNull
    public final TextView bottomCaption;
    @NonNull
    public final SimpleDraweeView sourceLabel;

    private MdVideoGroupTallBinding(FrameLayout rootView, SimpleDraweeView cover, TextView videoTitle,
            MarkdownSourceImageView sourceIcon, TextView bottomCaption, SimpleDraweeView sourceLabel) {
        this.rootView = rootView;
        this.cover = cover;
        this.videoTitle = videoTitle;
        this.sourceIcon = sourceIcon;
        this.bottomCaption = bottomCaption;
        this.sourceLabel = sourceLabel;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MdVideoGroupTallBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only lends layout params. The root is added to parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.md_video_group_tall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdVideoGroupTallBinding bind(@NonNull View view) {
        // Lookups start at the given view, which is also stored as the root, so it should be the
        // layout's root FrameLayout.
        SimpleDraweeView cover = view.findViewById(R.id.cover);
        TextView videoTitle = view.findViewById(R.id.video_title);
        MarkdownSourceImageView sourceIcon = view.findViewById(R.id.source_icon);
        TextView bottomCaption = view.findViewById(R.id.bottom_caption);
        SimpleDraweeView sourceLabel = view.findViewById(R.id.source_label);
        // The type check runs before the cast below. So a root that isn't a FrameLayout throws
        // NullPointerException, with the view in its message, rather than ClassCastException.
        if (!(view instanceof FrameLayout) || cover == null || videoTitle == null || sourceIcon == null
                || bottomCaption == null || sourceLabel == null) {
            throw new NullPointerException("Missing required view in md_video_group_tall: " + view);
        }
        return new MdVideoGroupTallBinding((FrameLayout) view, cover, videoTitle, sourceIcon, bottomCaption, sourceLabel);
    }
}
