/*
 * Binds a layout whose root view is itself a ChatConversationList, so the binding exposes that one
 * view twice: as conversationList and as the root from getRoot. Callers either pass an existing
 * view to bind, or use inflate, which obtains the view and then delegates to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.valreria.evdanix.R;
import com.valreria.evdanix.view.ChatConversationList;

import java.util.Objects;

import view.ApiProxy;

public final class ConversationListBinding implements ViewBinding {
    public final ChatConversationList conversationList;
    private final ChatConversationList rootView;

    private ConversationListBinding(ChatConversationList chatConversationList, ChatConversationList chatConversationList2) {
        this.rootView = chatConversationList;
        this.conversationList = chatConversationList2;
    }

    public static ConversationListBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // The cast throws ClassCastException if the root is any other view type. No child id is
        // looked up, so this bind can never fail with a missing-view error.
        ChatConversationList chatConversationList = (ChatConversationList) view;
        return new ConversationListBinding(chatConversationList, chatConversationList);
    }

    public static ConversationListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        View inflate = ApiProxy.inflateView(layoutInflater, R.layout.valreria_page_conversation_list, viewGroup, false);
        if (z2) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ChatConversationList getRoot() {
        return this.rootView;
    }
}
