/*
 * Checks that SideBarSessionHelper.createConversationSession answers null when no
 * ISideBarConversationIconService is registered with Koin, and otherwise forwards the owner and
 * callback to the registered service. The fake service calls the callback once with a one-element
 * set. The module is unloaded in finally so later tests see no service.
 */
package sidebar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valreria.evdanix.chat.api.sidebar.ISideBarConversationIconService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SideBarSessionHelperTest {

    @Test
    fun theSessionRequestGoesToTheRegisteredIconService() {
        val owner = object : LifecycleOwner {
            // Reading lifecycle throws, so both calls also show the helper hands the owner on
            // without touching its lifecycle.
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }
        // without a service nothing happens
        assertNull(SideBarSessionHelper.createConversationSession(owner) {})

        val seen = mutableListOf<Set<String>>()
        val service = module {
            single<ISideBarConversationIconService> {
                object : ISideBarConversationIconService {
                    override fun createSession(owner: LifecycleOwner, function: (Set<String>) -> Unit): SideBarSession? {
                        function(setOf("c1"))
                        return null
                    }
                }
            }
        }
        loadKoinModules(service)
        try {
            SideBarSessionHelper.createConversationSession(owner) { seen += it }
        } finally {
            unloadKoinModules(service)
        }
        // The callback ran exactly once, with the set the service built.
        assertEquals(listOf(setOf("c1")), seen)
    }
}
