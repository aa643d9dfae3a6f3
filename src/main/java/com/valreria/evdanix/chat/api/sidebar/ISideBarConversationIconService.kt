/*
 * createSession may return null, and then the caller gets no session; otherwise the callback is
 * handed a set of conversation ids.
 */
package com.valreria.evdanix.chat.api.sidebar

import androidx.lifecycle.LifecycleOwner
import sidebar.SideBarSession

/** Tells the owner which conversations the sidebar shows an icon for, for as long as the owner lives. */
interface ISideBarConversationIconService {
    fun createSession(owner: LifecycleOwner, function: (conversationId: Set<String>) -> Unit): SideBarSession?
}
