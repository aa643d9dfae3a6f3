/*
 * Wraps the album permission hint's root view. inflate creates the view from the layout; bind only
 * casts and stores it.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valreria.photopicker.v2.impl.R;
import view.ApiProxy;

/**
 * Binding for the media selector's hint that asks to allow the whole album, whose root must be a
 * LinearLayout and which has no bound children.
 */
public final class TitleHintAllowAlbumPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private TitleHintAllowAlbumPermissionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static TitleHintAllowAlbumPermissionBinding bind(@NonNull View view) {
        // A null view throws NullPointerException naming rootView; a root that is not a
        // LinearLayout fails the cast with ClassCastException.
        if (view != null) {
            return new TitleHintAllowAlbumPermissionBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static TitleHintAllowAlbumPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached, then added by hand when attachToParent is set,
        // so viewGroup must not be null in that case.
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_title_hint_allow_album_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
