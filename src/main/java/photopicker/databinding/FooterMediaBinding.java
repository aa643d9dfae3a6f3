/*
 * Wraps the media-list footer layout, which exposes no child views, so the binding holds only its
 * root as a plain View; inflate() builds the layout and bind() wraps whatever non-null view it is
 * given.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valreria.photopicker.v2.impl.R;
import view.ApiProxy;

public final class FooterMediaBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FooterMediaBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static FooterMediaBinding bind(@NonNull View view) {
        // No cast happens, so any non-null view is accepted; null throws a NullPointerException
        // naming rootView.
        if (view != null) {
            return new FooterMediaBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FooterMediaBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_item_footer_media, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
