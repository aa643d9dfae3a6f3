/*
 * Binds a menu layout whose root is a LinearLayoutCompat with two FrameLayout entries. inflate and
 * inflateAttached get a fresh root from ApiProxy.inflateView with attachment turned off,
 * optionally add it to a parent, and then pass it to bind. bind resolves both entries or throws,
 * naming the first one missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;

import view.ApiProxy;

public final class MessageMenuBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final FrameLayout copyLayout;
    public final FrameLayout modifyLayout;

    private MessageMenuBinding(LinearLayoutCompat linearLayoutCompat, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = linearLayoutCompat;
        this.copyLayout = frameLayout;
        this.modifyLayout = frameLayout2;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place getRoot into a hierarchy
     * itself.
     */
    public static MessageMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * Attaching is done by an explicit addView after inflation, not by the inflater. Passing true
     * with a null viewGroup throws NullPointerException at addView.
     */
    public static MessageMenuBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_layout_message_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    public static MessageMenuBinding bind(View rootView) {
        String missingId;
        // The copy entry uses the framework id android.R.id.copy, while modify uses this module's
        // R. The layout must therefore declare the copy child with the framework id for this
        // lookup to match.
        int id = android.R.id.copy;
        FrameLayout copyLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (copyLayout != null) {
            id = R.id.modify;
            FrameLayout modifyLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (modifyLayout != null) {
                // The root is cast only after both entries are found. A root of another type
                // therefore throws ClassCastException even when the layout has both children.
                return new MessageMenuBinding((LinearLayoutCompat) rootView, copyLayout, modifyLayout);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
