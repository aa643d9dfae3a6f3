/*
 * Binds the chat list page, whose root must be a LinearLayout holding a conversation list, an
 * empty-state layout and a title bar. Unlike the parent-merging bindings, inflate asks
 * ApiProxy.inflateView for a new view without attaching it, optionally adds it to the parent, and
 * then binds that new view, so getRoot returns it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valreria.evdanix.R;
import com.valreria.evdanix.view.ChatConversationList;
import com.valreria.evdanix.view.NovaTitleBarEx;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class ChatListBinding implements ViewBinding {
    public final ChatConversationList conversationList;
    public final LinearLayout emptyLayout;
    private final LinearLayout rootView;
    public final NovaTitleBarEx titleBar;

    private ChatListBinding(LinearLayout rootView, ChatConversationList chatConversationList, LinearLayout linearLayout, NovaTitleBarEx novaTitleBarEx) {
        this.rootView = rootView;
        this.conversationList = chatConversationList;
        this.emptyLayout = linearLayout;
        this.titleBar = novaTitleBarEx;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ChatListBinding bind(View view) {
        int id = R.id.conversation_list;
        ChatConversationList chatConversationList = (ChatConversationList) ViewBindings.findChildViewById(view, id);
        if (chatConversationList != null) {
            id = R.id.empty_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.title;
                NovaTitleBarEx novaTitleBarEx = (NovaTitleBarEx) ViewBindings.findChildViewById(view, id);
                if (novaTitleBarEx != null) {
                    // The root itself is cast to LinearLayout here, so binding a view of any other
                    // class throws ClassCastException even when all three children exist.
                    return new ChatListBinding((LinearLayout) view, chatConversationList, linearLayout, novaTitleBarEx);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ChatListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_page_second_chat_list, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it.
        // With false, the parent is only passed on to ApiProxy.inflateView.
        if (attachToParent) {
            parent.addView(inflateView);
        }
        return bind(inflateView);
    }
}
