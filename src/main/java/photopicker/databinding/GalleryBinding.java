/*
 * Gives typed access to the gallery screen's views: an album guide with its text and button, an
 * input container, a touch-outside view, and frames for media selection and preview. inflate()
 * builds the layout and passes its root to bind(). bind() looks up seven children by ID in a fixed
 * order and builds the binding only if every one is found; the first missing ID ends the search
 * with an exception. All fields are final and set once in the private constructor, so a binding
 * keeps referring to one view tree.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.common_ui.widget.InjectInputContainer;
import com.valreria.photopicker.v2.impl.R;
import view.ApiProxy;

public final class GalleryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout albumGuide;
    @NonNull
    public final InjectInputContainer inputContainer;
    @NonNull
    public final TextView guideButton;
    @NonNull
    public final TextView guideText;
    @NonNull
    public final View inputViewTouchOutside;
    @NonNull
    public final FrameLayout mediaSelectContainer;
    @NonNull
    public final FrameLayout previewContainer;

    private GalleryBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull InjectInputContainer injectInputContainer, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3) {
        this.rootView = frameLayout;
        this.albumGuide = linearLayout;
        this.inputContainer = injectInputContainer;
        this.guideButton = textView;
        this.guideText = textView2;
        this.inputViewTouchOutside = view;
        this.mediaSelectContainer = frameLayout2;
        this.previewContainer = frameLayout3;
    }

    @NonNull
    public static GalleryBinding bind(@NonNull View view) {
        // i holds the ID of the most recent lookup, so when a lookup returns null the exception at
        // the end names exactly that view; for example, if album_guide is found but
        // container_input is not, the message reports container_input.
        int i = R.id.album_guide;
        // findChildViewById searches only beneath the root, never the root itself, and returns
        // null for a missing ID rather than throwing.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.container_input;
            InjectInputContainer injectInputContainer = (InjectInputContainer) ViewBindings.findChildViewById(view, i);
            if (injectInputContainer != null) {
                i = R.id.guide_button;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.guide_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.input_view_touch_outside;
                        // No cast is needed because the field is a plain View, so any view type
                        // with this ID is accepted.
                        View touchOutsideView = ViewBindings.findChildViewById(view, i);
                        if (touchOutsideView != null) {
                            i = R.id.media_select_container;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = R.id.preview_container;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout2 != null) {
                                    // The root is cast to FrameLayout only here, so a root of
                                    // another type surfaces as ClassCastException after all seven
                                    // children were found.
                                    return new GalleryBinding((FrameLayout) view, linearLayout, injectInputContainer, textView, textView2, touchOutsideView, frameLayout, frameLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GalleryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_fragment_gallery, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must be non-null despite @Nullable, or addView
            // throws NullPointerException.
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
