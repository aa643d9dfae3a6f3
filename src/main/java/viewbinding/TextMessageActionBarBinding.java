/*
 * Binds an action bar layout made of a divider view and two LinearLayout containers, named start
 * and end. inflate passes the layout and a non-null parent to ApiProxy.inflateView and binds
 * against that parent, so getRoot is the parent. bind resolves the children in the order divider,
 * end, start and throws on the first one missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;

import view.ApiProxy;

public final class TextMessageActionBarBinding implements ViewBinding {
    /**
     * Bound as a plain View with no cast, so any view type with this id is accepted.
     */
    public final View divider;
    public final LinearLayout endActionContainer;
    public final LinearLayout startActionContainer;
    private final View rootView;

    /**
     * The order is root, divider, end container, start container. The two containers share a type,
     * so swapping them compiles and silently exchanges the fields.
     */
    private TextMessageActionBarBinding(View view, View view2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = view;
        this.divider = view2;
        this.endActionContainer = linearLayout;
        this.startActionContainer = linearLayout2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Nothing is inflated for a null parent. Because bind runs on the parent, views it already
     * contains are searched as well.
     */
    public static TextMessageActionBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateView(inflater, R.layout.valreria_layout_text_message_action_bar, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static TextMessageActionBarBinding bind(View rootView) {
        String missingId;
        // id always holds the id being searched. For example, if divider and end_action_container
        // exist but start_action_container does not, the message names start_action_container.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.end_action_container;
            LinearLayout endActionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (endActionContainer != null) {
                id = R.id.start_action_container;
                LinearLayout startActionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (startActionContainer != null) {
                    return new TextMessageActionBarBinding(rootView, divider, endActionContainer, startActionContainer);
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
