/*
 * Robolectric test that a change notice on ReachRegistryHolder's shared registry asks the
 * ReachService found through Koin to refresh its pending reaches. When no such service is loaded,
 * the notice does nothing.
 */
package reach.floating

import com.valreria.reach.api.ReachService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReachRegistryHolderTest {

    @Test
    fun aChangeOfDisplaysAsksTheReachServiceToRefresh() {
        // without a reach service the change is dropped
        ReachRegistryHolder.registry.notifyChanged()

        var refreshes = 0
        // A service that counts refresh calls, loaded as a Koin single and unloaded in finally so
        // that other tests never see it.
        val reach = module { single<ReachService> { object : ReachService { override fun refreshPendingReach() { refreshes++ } } } }
        loadKoinModules(reach)
        try {
            ReachRegistryHolder.registry.notifyChanged()
        } finally {
            unloadKoinModules(reach)
        }
        // Only the second notice, sent while the module was loaded, reached the service.
        assertEquals(1, refreshes)
    }
}
