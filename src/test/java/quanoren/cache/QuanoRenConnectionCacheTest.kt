package quanoren.cache

import com.ss.android.lark.syvoria.interfaces.ISyvoRiaService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuanoRenConnectionCacheTest {

    private var enabled = false

    private val gates = module {
        single<ISyvoRiaService> {
            object : ISyvoRiaService {
                override fun isEnable(key: String) =
                    enabled && key == "openplatform.browser.remote.debug.client_enable"

                override fun isEnable(key: String, defaultValue: Boolean) = isEnable(key)
                override fun isCurrentEnable(key: String) = isEnable(key)
                override fun allFg(userId: String): List<String> = emptyList()
            }
        }
    }

    @After
    fun tearDown() {
        enabled = true
        QuanoRenConnectionCache.removeConnection("https://app.test/page")
        unloadKoinModules(gates)
    }

    @Test
    fun connectionsAreKeyedByTheDecodedUrlWithoutQuery() {
        loadKoinModules(gates)
        enabled = true

        QuanoRenConnectionCache.cacheConnection("https://app.test/page?x=1", "app", "c1", "s1")
        val found = QuanoRenConnectionCache.getConnection("https%3A%2F%2Fapp.test%2Fpage%3Fy%3D2")
        assertEquals(QuanoRenConnectionCache.DebugConnection("app", "c1", "s1"), found)

        QuanoRenConnectionCache.cacheConnection("https://app.test/page", "app", "c2", "s2")
        assertEquals("c2", QuanoRenConnectionCache.removeConnection("https://app.test/page?z")?.connId)
        assertNull(QuanoRenConnectionCache.getConnection("https://app.test/page"))
    }

    @Test
    fun aClosedGateStoresAndFindsNothing() {
        loadKoinModules(gates)
        enabled = false
        QuanoRenConnectionCache.cacheConnection("https://app.test/page", "app", "c1", "s1")
        enabled = true
        assertNull(QuanoRenConnectionCache.getConnection("https://app.test/page"))

        QuanoRenConnectionCache.cacheConnection("https://app.test/page", "app", "c1", "s1")
        enabled = false
        assertNull(QuanoRenConnectionCache.removeConnection("https://app.test/page"))
    }
}
