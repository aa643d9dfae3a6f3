/*
 * Binds the chat message source widget, which exposes a single TextView. bind requires that view
 * under the given root, and inflate passes the widget layout to ApiProxy.inflateView before
 * binding the parent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valreria.chat.common.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class MessageSourceBinding implements ViewBinding {
    public final TextView chatMessageSourceText;
    private final View rootView;

    private MessageSourceBinding(View rootView, TextView chatMessageSourceText) {
        this.rootView = rootView;
        this.chatMessageSourceText = chatMessageSourceText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With a single lookup, chat_message_source_text is the only id the exception can name. The
     * view found must also be a TextView, or the cast fails.
     */
    public static MessageSourceBinding bind(View rootView) {
        int i = R.ResourceIds.chat_message_source_text;
        TextView chatMessageSourceText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (chatMessageSourceText != null) {
            return new MessageSourceBinding(rootView, chatMessageSourceText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Because parent is what gets bound, getRoot returns parent rather than a newly inflated view.
     */
    public static MessageSourceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        ApiProxy.inflateView(inflater, R.layout.valreria_widget_chat_message_source, parent);
        return bind(parent);
    }
}
