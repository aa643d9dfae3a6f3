/*
 * Checks the video chat setting screens, each a page of radio choices under a title. A screen is
 * opened either by name through the launcher's registry or by handing a fragment to the activity.
 * A choice then goes to a callback carried in the fragment's arguments, to a static reminder
 * listener, or into shared preferences. Back handling is checked both on the default phone
 * configuration and on a large screen where a Rallavo chain manager routes it.
 */
package videochat.settings

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.vc.lark.setting.VideoChatSetting.RecordLayoutType
import com.ss.android.vc.lark.setting.VideoChatSettingFragment2
import com.ss.android.vc.lark.setting.VideoChatSettingView
import com.ss.android.vc.meeting.module.subtitle.setting.language.ILanguageChangedListener
import com.ss.android.vc.meeting.module.subtitle.setting.language.SubtitleLangSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rallavo.restrict.RallavoBridge

@RunWith(RobolectricTestRunner::class)
class VideoChatSettingFragmentsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        // The recorder callbacks write to the companion list, which outlives each test. It must be
        // emptied here, or one test's choices would show up in the next.
        chosen.clear()
        controller.pause().stop().destroy()
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.screen_container)

    private fun options(): RadioGroup = shown()!!.requireView().findViewById(R.id.vc_setting_options)

    /**
     * Fragment changes are posted to the main looper, so it is idled before anything reads the
     * shown fragment.
     */
    private fun show(fragment: Fragment) {
        activity.showFragment(fragment)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachSettingScreenOpensFromTheLauncherWithItsTitleAndChoices() {
        val titles = mapOf(
            "FullScreenSettingFragment" to R.string.vc_setting_full_screen,
            "ReactionDisplaySettingFragment" to R.string.vc_setting_reaction_display,
            "RecordLayoutSettingFragment" to R.string.vc_setting_record_layout,
            "SecondarySettingFragment" to R.string.vc_setting_audio_route,
            "SettingDetailFragment" to R.string.vc_setting_missed_call,
            "SubtitleLanguageSettingFragment" to R.string.vc_setting_subtitle_language,
        )
        for ((screen, title) in titles) {
            activity.open(Screens.find(screen)!!)
            shadowOf(Looper.getMainLooper()).idle()
            val view = shown()!!.requireView()
            assertEquals(screen, activity.getString(title), view.findViewById<TextView>(R.id.vc_setting_title).text)
            // Every setting screen must offer at least two choices. The screen name is the
            // assertion message, so a failure says which screen broke.
            assertTrue(screen, options().childCount >= 2)
        }
        // The record layout screen was given SPEAKER, so its first choice is checked.
        activity.open(Screens.find("RecordLayoutSettingFragment")!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((options().getChildAt(RecordLayoutType.SPEAKER.ordinal) as RadioButton).isChecked)
    }

    @Test
    fun aChoiceGoesToTheCallbackTheArgumentsHandOn() {
        // The callback goes into the Bundle as a Serializable. The recorders are therefore nested
        // classes with no reference to the test, and they report only through the companion list.
        show(RecordLayoutSettingFragment().apply {
            arguments = Bundle().apply {
                putSerializable("call_back", RecordLayoutRecorder())
                putSerializable("type", RecordLayoutType.GALLERY)
            }
        })
        // The GALLERY type in the arguments decides which button starts checked: the one at that
        // enum constant's ordinal.
        assertTrue((options().getChildAt(RecordLayoutType.GALLERY.ordinal) as RadioButton).isChecked)
        (options().getChildAt(RecordLayoutType.SPEAKER.ordinal) as RadioButton).performClick()
        assertEquals(listOf<Any>(RecordLayoutType.SPEAKER), chosen)

        show(SubtitleLanguageSettingFragment().apply {
            arguments = Bundle().apply {
                putSerializable("call_back", LanguageRecorder())
                // Two languages give two buttons, and index 1 is the second pair, so clicking it
                // must report that pair's code.
                putSerializable("settings", SubtitleLangSetting(listOf("en_us" to "English", "ja_jp" to "日本語"), "en_us"))
            }
        })
        (options().getChildAt(1) as RadioButton).performClick()
        assertEquals(listOf<Any>(RecordLayoutType.SPEAKER, "ja_jp"), chosen)
    }

    @Test
    fun theMissedCallReminderIsKeptAndToldToTheLastListenerSet() {
        val told = mutableListOf<Boolean>()
        // The listener is set through the class rather than an instance, and the
        // SettingDetailFragment shown next reports to it.
        SettingDetailFragment.setListener(object : VideoChatSettingView.ReminderListener {
            override fun onReminderChanged(enabled: Boolean) {
                told += enabled
            }
        })
        show(SettingDetailFragment())
        (options().getChildAt(1) as RadioButton).performClick()
        assertEquals(listOf(false), told)
        // The choice is also written to preferences. Clicking the second button stores false under
        // missed_call_reminder; the default of true passed here is what would come back if nothing
        // had been stored.
        val prefs = activity.getSharedPreferences(VideoChatSettingFragment2.PREFS, Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("missed_call_reminder", true))

        // A fresh fragment reads the stored value back, so its second button starts checked.
        show(SettingDetailFragment())
        assertTrue((options().getChildAt(1) as RadioButton).isChecked)
    }

    @Test
    fun backLeavesAPageThatHandlesBackItselfOnceOnAPhone() {
        show(FullScreenSettingFragment())
        show(SecondarySettingFragment())
        // With two pages shown, the first back press leaves only the second page. The next press
        // leaves the first page, and the container is empty.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is FullScreenSettingFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown())
    }

    @Test
    fun onALargeScreenInARallavoChainBackGoesThroughTheRouterOnce() {
        // The qualifiers give a screen of smallest width 720dp at 1280 by 800dp. A new activity is
        // built after setting them because the class-level one kept the default configuration.
        RuntimeEnvironment.setQualifiers("sw720dp-w1280dp-h800dp")
        val tablet = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val bridge = ApiUtils.getApi(RallavoBridge::class.java)
        bridge.initChainManager(tablet.get())
        // Once initialised, getChainManager and tryGetChainManager must return the very same
        // manager.
        assertSame(bridge.getChainManager(tablet.get()), bridge.tryGetChainManager(tablet.get()))
        tablet.get().showFragment(ReactionDisplaySettingFragment())
        tablet.get().showFragment(SubtitleLanguageSettingFragment())
        shadowOf(Looper.getMainLooper()).idle()

        // Back pops only the subtitle language page and leaves the reaction display page shown
        // under it.
        tablet.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = tablet.get().supportFragmentManager.findFragmentById(R.id.screen_container)
        assertTrue(fragment is ReactionDisplaySettingFragment)
        bridge.releaseChainManager(tablet.get())
        assertNull(bridge.tryGetChainManager(tablet.get()))
        // This activity is not the one tearDown destroys, so it is closed here.
        tablet.pause().stop().destroy()
    }

    class RecordLayoutRecorder : VideoChatSettingView.IRecordLayoutCallback {
        override fun onRecordLayoutChanged(type: RecordLayoutType) {
            chosen += type
        }
    }

    class LanguageRecorder : ILanguageChangedListener {
        override fun onLanguageChanged(language: String) {
            chosen += language
        }
    }

    companion object {
        val chosen = mutableListOf<Any>()
    }
}
