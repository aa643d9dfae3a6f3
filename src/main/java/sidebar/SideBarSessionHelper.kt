/*
 * Forwards a lifecycle owner and a callback that takes a set of conversation ids to the
 * conversation icon service's createSession.
 */
package sidebar

import androidx.lifecycle.LifecycleOwner
import com.valreria.evdanix.chat.api.sidebar.ISideBarConversationIconService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object SideBarSessionHelper {

    fun createConversationSession(owner: LifecycleOwner, function: (conversationId :Set<String>) -> Unit) :SideBarSession? {
        // If getService yields null, the ?. call skips createSession.
        ServiceManager.get().getService(ISideBarConversationIconService::class.java)?.createSession(owner, function)
        return null
    }
}
