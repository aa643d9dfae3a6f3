/*
 * Binds one thumbnail in the preview screen's bottom strip under a FrameLayout root: an image, a
 * border, a delete icon, a delete layout view and a duration text. inflate() builds the item
 * layout and passes its root to bind(). bind() looks up the five children in a fixed order and
 * throws a NullPointerException naming the first missing ID; only a complete set produces a
 * binding.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.photopicker.v2.impl.R;
import view.ApiProxy;

public final class PreviewBottomSelectorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View previewSelectorBorder;
    @NonNull
    public final AppCompatImageView previewSelectorDelete;
    @NonNull
    public final View previewSelectorDeleteLayout;
    @NonNull
    public final AppCompatTextView previewSelectorDuration;
    @NonNull
    public final SimpleDraweeView previewSelectorView;

    /**
     * Two parameters are plain Views: the first fills the border and the second the delete layout,
     * matching the order bind() supplies them.
     */
    private PreviewBottomSelectorBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull View view2, @NonNull AppCompatTextView appCompatTextView, @NonNull SimpleDraweeView simpleDraweeView) {
        this.rootView = frameLayout;
        this.previewSelectorBorder = view;
        this.previewSelectorDelete = appCompatImageView;
        this.previewSelectorDeleteLayout = view2;
        this.previewSelectorDuration = appCompatTextView;
        this.previewSelectorView = simpleDraweeView;
    }

    @NonNull
    public static PreviewBottomSelectorBinding bind(@NonNull View view) {
        // i moves with each lookup; if the border and delete icon are found but
        // item_preview_selector_delete_layout is not, the third check fails and the message names
        // that ID.
        int i = R.id.item_preview_selector_border;
        // Border and delete layout are kept as plain View, so no cast is applied and any view type
        // with these IDs is accepted.
        View borderView = ViewBindings.findChildViewById(view, i);
        if (borderView != null) {
            i = R.id.item_preview_selector_delete;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.item_preview_selector_delete_layout;
                View deleteLayoutView = ViewBindings.findChildViewById(view, i);
                if (deleteLayoutView != null) {
                    i = R.id.item_preview_selector_duration;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView != null) {
                        i = R.id.item_preview_selector_view;
                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
                        if (simpleDraweeView != null) {
                            // The FrameLayout cast on the root happens only now, after every child
                            // lookup succeeded.
                            return new PreviewBottomSelectorBinding((FrameLayout) view, borderView, appCompatImageView, deleteLayoutView, appCompatTextView, simpleDraweeView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; getResourceName converts that
        // ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PreviewBottomSelectorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_item_preview_bottom_selector, viewGroup, false);
        // Requires a non-null viewGroup when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
