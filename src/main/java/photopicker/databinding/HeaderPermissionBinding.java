/*
 * Wraps the permission header item, whose root is an AspectRatioFrameLayout with no child views
 * bound, so the binding holds just that root and returns it typed from getRoot(). inflate() builds
 * the layout and hands it to bind(), which checks for null and casts.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valreria.photopicker.v2.impl.R;
import com.valreria.photopicker.v2.impl.ui.AspectRatioFrameLayout;
import view.ApiProxy;

public final class HeaderPermissionBinding implements ViewBinding {
    @NonNull
    private final AspectRatioFrameLayout rootView;

    private HeaderPermissionBinding(@NonNull AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.rootView = aspectRatioFrameLayout;
    }

    @NonNull
    public static HeaderPermissionBinding bind(@NonNull View view) {
        if (view != null) {
            // A root of any other type throws ClassCastException here; null is rejected just
            // before with a NullPointerException naming rootView.
            return new HeaderPermissionBinding((AspectRatioFrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static HeaderPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to the addView branch below, which needs a non-null viewGroup when
        // attachToParent is true.
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_item_header_permission, viewGroup, false);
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
