/*
 * Robolectric tests that drive app-layer pieces through their public entry points. Collaborators
 * are swapped in through Koin modules, ServiceLocator, a passport controller and static holders.
 * Each test arranges fakes, calls the code under test, then checks what reached the fakes or
 * views.
 */
package app

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.chameleon.sync.ChameleonDomainSync
import app.diskcleanup.model.CleanupItem
import app.diskcleanup.model.CleanupRequest
import app.diskcleanup.model.CleanupResult
import app.diskcleanup.provider.DiskCleanupProvider
import app.gadget.host.CombinedGadgetHostApi
import app.locator.ServiceLocator
import app.mm.menu.ZalbeTecFactory
import app.passport.tenantlist.UserGroupAdapter
import app.teltara.TeltaRaDelegate
import com.ss.android.lark.chameleon.ChameleonHost
import com.ss.android.lark.chameleonv2.lkapi.domain.IDomain
import com.ss.android.lark.chameleonv2.lkapi.manifest.IManifest
import com.ss.android.lark.mellafen.ScreenshotProtectionModule
import com.ss.android.lark.mivatro.Biz
import com.ss.android.lark.mm.module.listv2.ui.container.menu.base.MmMenuActionEvent
import com.ss.android.lark.mm.module.listv2.ui.container.tab.AldeNixTabType
import com.ss.android.lark.mm.module.listv2.util.AldeNixListPageType
import com.ss.android.lark.mm.module.listv2.vm.AldeNixListEvent2
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import com.ss.android.lark.passport.signinsdk_api.account.Tenant
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.security.integrator.export.ISecurityComplianceModuleDependency
import com.ss.android.lark.security.integrator.export.SecurityComplianceModuleDependency
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.entity.UserItem
import dalbelix.DalbeLixRepo
import dalbelix.DalbeLixRepoCache
import lark.lifecycle.events.UserWithSession
import menucallback.MenuCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app layer's jobs, as the start registers them. */
@RunWith(RobolectricTestRunner::class)
class AppLayerJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Every value the fallback returns is 42 or MAIL, so a 42 in an assertion shows the fallback
     * answered and a 7 shows the gadget API did.
     */
    private val fallback = object : DiskCleanupProvider {
        override fun getCleanSizeByte() = 42.0
        override fun startDr() = CleanupResult(42.0)
        override fun getCleanRecords(): MutableList<CleanupItem>? = mutableListOf(CleanupItem("cache", 42.0, 1L))
        override fun cleanRecords(cleanupRequest: CleanupRequest) {}
        override fun getBiz() = Biz.MAIL
    }

    @Test
    fun diskCleanupFallsBackUntilTheGadgetReclaimIsOnAndReady() {
        // isInit is true, but the gadget module is loaded only afterwards, and the delegate is
        // expected to answer from the fallback here.
        val offline = TeltaRaDelegate(fallback, object : app.teltara.InitChecker { override fun isInit() = true })
        assertEquals(42.0, offline.getCleanSizeByte(), 0.0)
        assertEquals(Biz.MAIL, offline.getBiz())

        // Registers a gadget API with the reclaim setting on, a clean size of 7 and a start that
        // returns "done".
        loadKoinModules(module {
            single<CombinedGadgetHostApi> {
                object : CombinedGadgetHostApi {
                    override val gadgetDRApi = object : CombinedGadgetHostApi.GadgetDRApi {
                        override val isLarkSettingDREnable = true
                        override fun calculateCleanSizeByteFromLark() = 7.0
                        override fun startDRFromLark(): Any? = "done"
                    }
                }
            }
        })
        // The checker reads ready on each call, so flipping it changes isInit on the same
        // delegate.
        var ready = false
        val gadget = TeltaRaDelegate(fallback, object : app.teltara.InitChecker { override fun isInit() = ready })
        // The setting is on but isInit is false, so the size still comes from the fallback: 42.
        assertEquals(42.0, gadget.getCleanSizeByte(), 0.0)
        ready = true
        assertEquals(7.0, gadget.getCleanSizeByte(), 0.0)
        // Once the gadget path answers, startDr returns an empty CleanupResult rather than the
        // fallback's 42, the records are null and the biz is MIN_APP.
        assertEquals(CleanupResult(), gadget.startDr())
        assertNull(gadget.getCleanRecords())
        assertEquals(Biz.MIN_APP, gadget.getBiz())
    }

    @Test
    fun screenProtectionStaysOffWithoutEmmAndFollowsSignIns() {
        val window = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().window
        ScreenshotProtectionModule.getInstance().protect(window)
        // The flags masked with FLAG_SECURE are 0, so protect left screenshots allowed on this
        // window.
        assertEquals(0, window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)

        // Registrations made through the passport dependency are expected to land in the security
        // compliance dependency's lists; the null login listener is expected not to be added.
        val passport = ScreenshotProtectionModule.getInstance().dependency.getPassportDependency()
        val logout = object : logout.LogoutListener {}
        passport.registerLogoutListener(logout)
        passport.registerLoginListener(null)
        // The cast expects the Koin binding to be the concrete SecurityComplianceModuleDependency,
        // whose listener lists the assertions read.
        val security = KoinJavaComponent.get(ISecurityComplianceModuleDependency::class.java) as SecurityComplianceModuleDependency
        assertEquals(listOf(logout), security.logoutListeners)
        assertTrue(security.loginListeners.isEmpty())
    }

    @Test
    fun theSignedInUsersTrustedDomainsReachTheAttachedContainer() {
        val sent = ArrayList<Pair<String, Any?>>()
        val host = object : ChameleonHost {
            override fun putData(event: String, data: Any?) {
                sent += event to data
            }
        }
        val sync = ChameleonDomainSync()
        sync.onAttach(host)
        // While no session for u1 is current, setting its config is expected to send nothing.
        ServiceLocator.getDomainConfigService().setDomainConfig("u1", mapOf("docs" to listOf("docs.example")))
        assertTrue(sent.isEmpty())

        // The host is detached while the local passport controller switches to u1 with session s1,
        // then attached again before the same config is set.
        sync.onDetach(host)
        (KoinJavaComponent.get(PassportController::class.java) as LocalPassportController)
            .switchTo(UserWithSession(User().apply { userId = "u1" }, UserSession("u1", "s1")))
        sync.onAttach(host)
        ServiceLocator.getDomainConfigService().setDomainConfig("u1", mapOf("docs" to listOf("docs.example")))

        // single() fails unless exactly one pair was sent, so the first config set must have sent
        // nothing and the second exactly one update.
        val (event, detail) = sent.single()
        assertEquals(IManifest.Ipc.EventType.MANIFEST_UPDATE.value, event)
        val property = (detail as IManifest.Ipc.ManifestUpdateDetail).property as IDomain.Internal.Property
        // The trusted docs list arrives as sent, and the plain domain map stays empty.
        assertEquals(arrayListOf("docs.example"), property.trustedDomain["docs"])
        assertTrue(property.domain.isEmpty())
        sync.onDetach(host)
    }

    @Test
    fun theReuploadEntryRetriesTheTaskInTheShownList() {
        val events = ArrayList<AldeNixListEvent2>()
        // currentRepo is a static holder whose fake view model records every list event; it is
        // reset to null at the end so later tests see no repo.
        DalbeLixRepoCache.currentRepo = object : DalbeLixRepo {
            override fun getViewModel() = DalbeLixRepo.ListViewModel { events += it }
        }
        val spec = ZalbeTecFactory()
        val item = MmListItem(objectToken = "task-1")
        assertEquals("Upload again", spec.createItem().getTitle(item))
        // Handling RETRY_UPLOAD in the My Content tab should send one RetryUploadTask with the
        // page name "my_content" and the item's object token.
        spec.createAction().handle(
            AldeNixTabType.MY_CONTENT, AldeNixListPageType.MY_CONTENT, item, MmMenuActionEvent.RETRY_UPLOAD,
            object : MenuCallback {}, context,
        )
        assertEquals(listOf(AldeNixListEvent2.RetryUploadTask("my_content", "task-1")), events)
        DalbeLixRepoCache.currentRepo = null
    }

    @Test
    fun theTenantListShowsEachUserAndReportsTheChangeTap() {
        val picked = ArrayList<UserItem>()
        val adapter = UserGroupAdapter(object : UserGroupAdapter.OnItemClickListener {
            override fun onItemClick(item: UserItem) {
                picked += item
            }
        })
        // One user with one tenant and a button label. The row should show the tenant name, the
        // user name and the button text, in that order.
        val item = UserItem(User().apply { userName = "Ann"; tenant = Tenant("t1", "Acme", "Acme") }, UserItem.Button("Switch"))
        adapter.setData(listOf(item))
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        FrameLayout(context).addView(list)
        // Measuring and laying out the list makes RecyclerView create and bind the row, so
        // getChildAt(0) returns the user's row.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        val texts = listOf(R.id.group_name, R.id.user_name, R.id.change_text).map { row.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Acme", "Ann", "Switch"), texts)
        // A tap on the row itself must report nothing; only a tap on the change text reports the
        // item.
        row.performClick()
        assertFalse(picked.isNotEmpty())
        row.findViewById<View>(R.id.change_text).performClick()
        assertEquals(listOf(item), picked)
    }
}
