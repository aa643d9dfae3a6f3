package setting

import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.norrador.MessageFilterSettingActivity
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.feed.app.setting.expiredFold.ExpiredFoldSettingComponent
import com.ss.android.lark.feed.app.setting.swipe.SwipeSettingActivity
import com.ss.android.lark.setting.export.SettingListenerRegistry
import com.ss.android.lark.setting.export.v2.SettingPageType
import com.ss.android.lark.setting.page.content.common.impl.font.FontSettingActivity
import com.ss.android.lark.setting.page.content.common.impl.network.NetworkDiagnoseActivity
import com.ss.android.lark.setting.page.function.SettingPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import setting.applink.SettingAppLinkPlugin2
import setting.applink2.AppLinkPlugins
import setting.items.MessageFilterSettingComponent
import setting.items.WelsaNorActionSettingComponent

@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val launcher = controller.get()
    private var page: ActivityController<SettingPageActivity>? = null

    @After
    fun tearDown() {
        page?.pause()?.stop()?.destroy()
        controller.pause().stop().destroy()
    }

    private fun nextStarted(): Intent? = shadowOf(launcher).nextStartedActivity

    @Test
    fun theEfficiencyPageListsThePluginsRowsAndEachOpensItsPage() {
        launcher.open(Screens.find("Efficiency settings")!!)
        val intent = nextStarted()!!
        assertEquals(SettingPageType.EFFICIENCY_SETTING, intent.getSerializableExtra(SettingPageActivity.EXTRA_PAGE_TYPE))
        page = Robolectric.buildActivity(SettingPageActivity::class.java, intent).setup()
        val activity = page!!.get()
        val rows = ((activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as ViewGroup)
        val byTitle = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.associateBy { it.text.toString() }
        assertEquals(setOf("Message filter", "Fold expired chats", "Swipe actions"), byTitle.keys)

        byTitle.getValue("Message filter").performClick()
        assertEquals(MessageFilterSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        byTitle.getValue("Swipe actions").performClick()
        assertEquals(SwipeSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val fold = byTitle.getValue("Fold expired chats") as SwitchCompat
        assertFalse(ExpiredFoldSettingComponent.isFoldOn(activity))
        fold.performClick()
        assertTrue(ExpiredFoldSettingComponent.isFoldOn(activity))
    }

    @Test
    fun theMessageFilterAndSwipeRowsListenWhileTheirPageIsShownAndNotAfter() {
        launcher.open(Screens.find("Efficiency settings")!!)
        val shown = Robolectric.buildActivity(SettingPageActivity::class.java, nextStarted()!!).setup()
        for (row in listOf(MessageFilterSettingComponent::class, WelsaNorActionSettingComponent::class)) {
            assertTrue(SettingListenerRegistry.listeningItems().any { row.isInstance(it) })
        }
        shown.pause().stop().destroy()
        for (row in listOf(MessageFilterSettingComponent::class, WelsaNorActionSettingComponent::class)) {
            assertFalse(SettingListenerRegistry.listeningItems().any { row.isInstance(it) })
        }
    }

    @Test
    fun theSettingsLinkOpensThePageItsKeyNamesAndRefusesOthers() {
        val handler = SettingAppLinkPlugin2().getPlugins(launcher).getValue(SettingAppLinkPlugin2.getSectionPath())
        launcher.open(Screens.find("Settings link")!!)
        assertEquals(FontSettingActivity::class.java.name, nextStarted()!!.component!!.className)

        assertTrue(handler.dispatch(launcher, AppLink("app://client/setting/section?key=net_diagnose")))
        val diagnose = nextStarted()!!
        assertEquals(NetworkDiagnoseActivity::class.java.name, diagnose.component!!.className)
        assertEquals("applink", diagnose.getStringExtra("source_type"))

        assertTrue(handler.dispatch(launcher, AppLink("app://client/setting/section?key=general")))
        assertEquals(SettingPageType.COMMON_SETTING, nextStarted()!!.getSerializableExtra(SettingPageActivity.EXTRA_PAGE_TYPE))

        assertFalse(handler.dispatch(launcher, AppLink("app://client/setting/section?key=nothing")))
        assertFalse(handler.dispatch(launcher, AppLink(null)))
        assertNull(nextStarted())
    }

    @Test
    fun thePushDiagnosisSaysNotificationsAreOnOrOpensTheirSettings() {
        launcher.open(Screens.find("Notification settings link")!!)
        ShadowLooper.idleMainLooper()
        assertEquals("Notifications are on", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())

        shadowOf(launcher.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        AppLinkPlugins().plugins.getValue("push_diagnose").launch(launcher)
        val settings = nextStarted()!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(launcher.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
