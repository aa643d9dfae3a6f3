/*
 * Binds a card layout whose only required child is a content text view. bind stores the root
 * CardView as both root and card, and inflate builds the tree detached before binding it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;

import proxy.ApiProxy;

public final class WholeContentLayoutBinding implements ViewBinding {
    /**
     * Same object as the value returned by getRoot, since bind passes the cast root for both
     * CardView arguments.
     */
    public final CardView card;
    public final TextView contentText;
    private final CardView root;

    private WholeContentLayoutBinding(CardView cardView, TextView textView, CardView cardView2) {
        this.root = cardView;
        this.contentText = textView;
        this.card = cardView2;
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }

    /**
     * Only content_text is checked. If it is missing, the exception names it and the root is never
     * cast; otherwise the cast to CardView runs and fails for any other root type.
     */
    public static WholeContentLayoutBinding bind(View rootView) {
        int id = R.id.content_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            CardView cardView = (CardView) rootView;
            return new WholeContentLayoutBinding(cardView, textView, cardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The one-argument form passes a null parent and false, so addView is skipped and the result
     * is detached.
     */
    public static WholeContentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WholeContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_whole_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
