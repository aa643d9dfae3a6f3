/*
 * Binds a reference-message layout made of an AppCompatImageView hint, a RoundTextView and a
 * FrameLayout, and exposes them as typed fields. inflate passes the layout and a non-null parent
 * to ApiProxy.inflateView and then binds against the parent, so getRoot returns the parent itself.
 * bind checks the three children in order and throws on the first one absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;
import com.valreria.common_ui.widget.roundlayout.RoundTextView;

import view.ApiProxy;

public final class ReferenceMessageViewBinding implements ViewBinding {
    public final AppCompatImageView refHint;
    /**
     * Typed as View rather than a layout class, so bind accepts any root and never casts it.
     */
    private final View rootView;
    public final RoundTextView refText;
    public final FrameLayout refTextContainer;

    private ReferenceMessageViewBinding(View view, AppCompatImageView appCompatImageView, RoundTextView roundTextView, FrameLayout frameLayout) {
        this.rootView = view;
        this.refHint = appCompatImageView;
        this.refText = roundTextView;
        this.refTextContainer = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The null check comes first, so nothing is inflated for a null parent. Lookups then search
     * the whole parent, so a child it already held with one of these ids could be matched instead
     * of a newly added one.
     */
    public static ReferenceMessageViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateView(inflater, R.layout.valreria_layout_reference_message_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static ReferenceMessageViewBinding bind(View rootView) {
        String missingId;
        // id tracks the lookup in progress. For example, if ref_hint and ref_text are found but
        // ref_text_container is not, id is ref_text_container and the message names it.
        int id = R.id.ref_hint;
        AppCompatImageView refHint = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (refHint != null) {
            id = R.id.ref_text;
            // The cast requires the found view to be a RoundTextView. A plain TextView with this
            // id would throw ClassCastException instead of the missing-id exception.
            RoundTextView refText = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
            if (refText != null) {
                id = R.id.ref_text_container;
                FrameLayout refTextContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (refTextContainer != null) {
                    return new ReferenceMessageViewBinding(rootView, refHint, refText, refTextContainer);
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
