/*
 * Wraps the eight required child views of R.layout.valreria_fragment_file_preview, whose root must
 * be a FrameLayout. inflate creates the layout without attaching it, adds it to the parent only
 * when asked, and passes the created view to bind. bind searches for each child id in a fixed
 * order and casts each result to its field type. It throws on the first id it cannot find, so a
 * returned binding holds only non-null views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.evdanix.R;
import com.valreria.common_ui.widget.roundlayout.RoundTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class FilePreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final RoundTextView previewButton;

    @NonNull
    public final ConstraintLayout previewContainer;

    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * Reached only from bind after all lookups succeed; it takes two AppCompatImageView and two
     * ConstraintLayout parameters, so a swapped pair would still compile.
     */
    private FilePreviewBinding(@NonNull FrameLayout rootView,
                               @NonNull AppCompatImageView closeButton,
                               @NonNull AppCompatImageView shareButton,
                               @NonNull View divider,
                               @NonNull ImageView fileIcon,
                               @NonNull TextView fileName,
                               @NonNull RoundTextView previewButton,
                               @NonNull ConstraintLayout previewContainer,
                               @NonNull ConstraintLayout titleBar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.divider = divider;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.previewButton = previewButton;
        this.previewContainer = previewContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The view is inflated unattached so that the attach decision below stays with the caller.
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_fragment_file_preview, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilePreviewBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing id is reported.
        int id;
        missingId: {
            // Assigning id ahead of each lookup lets the break carry the failing id out of the
            // block. For example, if btn_close is found and btn_share is missing, the thrown
            // message names btn_share and no later id is searched.
            id = R.id.btn_close;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btn_share;
            AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.divider;
            // Left uncast since the field is a plain View, so any view class under this id is
            // accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fileIcon;
            ImageView fileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.fileName;
            TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.preview;
            RoundTextView previewButton = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
            if (previewButton == null) {
                break missingId;
            }

            id = R.id.previewContainer;
            ConstraintLayout previewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a missing child is reported
            // before a wrong root type would be.
            return new FilePreviewBinding((FrameLayout) rootView, closeButton, shareButton, divider,
                    fileIcon, fileName, previewButton, previewContainer, titleBar);
        }
        // getResourceName converts the id held at the break into a readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
