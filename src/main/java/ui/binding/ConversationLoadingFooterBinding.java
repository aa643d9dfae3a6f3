/*
 * Binds the valreria_item_conversation_loading_footer_holder layout, a FrameLayout root with one
 * required ProgressBar. inflate creates the root, adds it to parent only when attachToParent is
 * true, and calls bind. bind looks up the bar and throws a NullPointerException naming its id when
 * it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import view.ApiProxy;

public final class ConversationLoadingFooterBinding implements ViewBinding {
    public final ProgressBar loadingProgress;

    private final FrameLayout root;

    private ConversationLoadingFooterBinding(FrameLayout root, ProgressBar loadingProgress) {
        this.root = root;
        this.loadingProgress = loadingProgress;
    }

    public static ConversationLoadingFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = ApiProxy.inflateView(inflater, R.layout.valreria_item_conversation_loading_footer_holder, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ConversationLoadingFooterBinding bind(View rootView) {
        // The lookup id is loading_footer, although the field is named loadingProgress.
        int id = R.id.loading_footer;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            // The root is cast only after the bar is found, so a missing bar is reported before
            // any ClassCastException.
            return new ConversationLoadingFooterBinding((FrameLayout) rootView, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

}
