/*
 * Wraps the bottom photo picker layout, whose root FrameLayout also fills the container field, so
 * getRoot() and container return the same object. inflate() builds the view tree and hands it to
 * bind(), which casts the root and wraps it; bind() can also be called directly on a view inflated
 * elsewhere.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valreria.photopicker.v2.impl.R;
import view.ApiProxy;

public final class BottomPhotoPickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    private BottomPhotoPickerBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    @NonNull
    public static BottomPhotoPickerBinding bind(@NonNull View view) {
        // The explicit null test runs despite @NonNull, so a null view fails with a
        // NullPointerException whose message is rootView.
        if (view != null) {
            // The cast throws ClassCastException if the root is not a FrameLayout, and the same
            // instance is passed as both constructor arguments.
            FrameLayout frameLayout = (FrameLayout) view;
            return new BottomPhotoPickerBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static BottomPhotoPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // False is passed here and attaching happens, if asked, only through addView below; there
        // a null viewGroup with attachToParent true throws NullPointerException.
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_fragment_bottom_photo_picker_v2, viewGroup, false);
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
