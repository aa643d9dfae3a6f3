package renvilix.preload

import app.renvilix.cache.RenvilixCacheBlockKey
import com.bytedance.ee.bear.document.DocViewModel
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponentHelper
import com.bytedance.ee.bear.renvilix.dao.RenvilixResourceCache
import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData
import com.bytedance.ee.bear.renvilix.load.RenvilixContext
import com.bytedance.ee.bear.renvilix.load.RenvilixLoader
import com.bytedance.ee.bear.renvilix.load.RenvilixPluginHost
import com.bytedance.ee.bear.renvilix.load.RenvilixSceneType
import com.bytedance.ee.bear.renvilix.load.cache.CacheType
import com.bytedance.ee.bear.renvilix.load.cache.model.RenvilixCacheBlockType
import com.ss.android.lark.passportc.entity.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class PreloadLoadersTest {
    private val session = UserSession("u-" + UUID.randomUUID(), "s")

    private fun context(scene: RenvilixSceneType, traceId: String? = "trace") = RenvilixContext(object : RenvilixPluginHost {
        private val document = DocViewModel().apply {
            bearUrl = BearUrl("bitable", "abc")
            originUrl = "https://example.test/base/abc?table=t1&view=v1&record=r1"
        }

        override fun getDocumentInfo() = document

        override fun getUserComponent(): RenvilixUserComponent = RenvilixUserComponentHelper.getComponentFromSession(session)
    }, scene, traceId)

    @Test
    fun theLoaderRunsEachLoaderAndWaitsForTheDataTheSettersHandIn() {
        val context = context(RenvilixSceneType.Main)
        val loader = RenvilixLoader(context, Executor { it.run() })
        val clientVar = loader.add(::ClientVarLoader)
        val mainPage = loader.add(::MainPageLoader)
        val firstBlock = loader.add(::FirstBlockLoader)
        val localCs = loader.add(::LocalCsLoader)

        loader.start()
        clientVar.setResource("{\"rev\":1}")
        mainPage.setMainPageData("")
        firstBlock.loadBlock("", "", RenvilixCacheBlockType.Dashboard.rustValue)

        assertEquals(mapOf("clientVar" to true, "mainPage" to false, "firstBlock" to true, "LocalCsLoader" to true), loader.awaitPreload())
        assertFalse(mainPage.hasData())
        assertTrue(localCs.isLocalReady())
        assertEquals(RenvilixCacheBlockKey("abc", "t1", "v1", "r1", RenvilixCacheBlockType.Dashboard, true), firstBlock.block)
        assertNotNull(context.getLongValue("RENVILIX_NATIVE_PRELOAD_CLIENTVAR_END"))
    }

    @Test
    fun theCachedRecordSetterLetsTheWaitingPreloadGoOn() {
        val loader = RenvilixLoader(context(RenvilixSceneType.Main), Executor { it.run() })
        val cacheFab = loader.add(::CacheFabLoader)

        loader.start()
        cacheFab.setCachedRecord("{\"record\":1}")

        assertTrue(cacheFab.isLatchReleased())
        assertEquals(mapOf("CacheFabLoader" to true), loader.awaitPreload())
        assertEquals("{\"record\":1}", cacheFab.getCachedRecord())
    }

    @Test
    fun localChangesNotYetSentKeepTheLocalCacheFromBeingReadyUntilTheyAreThirtyDaysOld() {
        val cache = RenvilixUserComponentHelper.getService(session, RenvilixResourceCache::class.java)
        fun pending(ageMillis: Long) = cache.writeResource(CacheType.DB, RenvilixResourceData().apply {
            baseToken = "abc"; blockId = ""; objToken = ""; resValue = "[]"
            resKey = "renvilix.sending.abc.${session.userId}"
            timestamp = System.currentTimeMillis() - ageMillis
        })

        pending(60_000)
        val fresh = LocalCsLoader(context(RenvilixSceneType.Main), RenvilixLoader(context(RenvilixSceneType.Main)))
        fresh.load()
        assertFalse(fresh.isLocalReady())

        pending(31 * 86_400_000L)
        val stale = LocalCsLoader(context(RenvilixSceneType.Main), RenvilixLoader(context(RenvilixSceneType.Main)))
        stale.load()
        assertTrue(stale.isLocalReady())
    }

    @Test
    fun aRecordReadConsumesItUnlessAskedToKeepIt() {
        val loader = CacheRecordLoader(context(RenvilixSceneType.Main), RenvilixLoader(context(RenvilixSceneType.Main)))
        loader.setRustData("{\"record\":1}")
        assertEquals("{\"record\":1}", loader.getRustData(reset = false))
        assertEquals("{\"record\":1}", loader.getRustData())
        assertNull(loader.getRustData())
    }

    @Test
    fun aSharedRecordsMetaThatTheServerCannotSendArrivesAsAnErrorAndOnlyThatSceneAsks() {
        val shared = AlveTecLoader(context(RenvilixSceneType.ShareRecord), RenvilixLoader(context(RenvilixSceneType.ShareRecord)))
        assertTrue(shared.loadInMainLoop())
        val meta = shared.getMetaLiveData().value
        assertNotNull(meta?.getString("error"))
        assertFalse(meta!!.containsKey("code"))

        val main = AlveTecLoader(context(RenvilixSceneType.Main), RenvilixLoader(context(RenvilixSceneType.Main)))
        assertTrue(main.loadInMainLoop())
        assertNull(main.getMetaLiveData().value)
    }
}
