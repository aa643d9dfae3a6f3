package vc.subtitle.callback

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.meeting.recordtoolbar.SelectInterpretationDialog
import app.videochat.entity.LanguageDescriptionEntity
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.vc.R
import meeting.subtitle.SubtitleLanguageHalfScreenDialog
import meeting.subtitle.SubtitleLanguagePadDialog
import meeting.subtitle.SubtitleLanguageState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubtitleDialogFactoryTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private fun lang(code: String, name: String) = LanguageDescriptionEntity(code, name)
    private val state = SubtitleLanguageState(null, listOf(lang("zh_cn", "Chinese"), lang("en_us", "English")), listOf(lang("en_us", "English"), lang("ja_jp", "Japanese")), true, false)

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun latest(): Dialog = ShadowDialog.getLatestDialog()

    /** The rows of the list [id] in [dialog], laid out so that they can be tapped. */
    private fun rows(dialog: Dialog, id: Int): List<View> {
        val list = dialog.window!!.decorView.findViewById<RecyclerView>(id)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View) = row.findViewById<TextView>(R.id.tvLanguage).text.toString()

    @Test
    fun theLauncherOpensTheSettingsWhoseRowsOpenBothPickersAndShowWhatTheySet() {
        activity.open(Screens.find("Subtitle language settings")!!)
        val settings = latest()
        val spoken = settings.findViewById<TextView>(R.id.spokenLanguageValue)
        val translate = settings.findViewById<TextView>(R.id.translateLanguageValue)
        // The first spoken language is spoken at first; no translation is set.
        assertEquals("Chinese", spoken.text.toString())
        assertEquals("", translate.text.toString())

        settings.findViewById<View>(R.id.translateLanguageRow).performClick()
        val translations = rows(latest(), R.id.mmTranslateLanguageRecyclerView)
        assertEquals(listOf("English", "Japanese"), translations.map(::text))
        translations[1].performClick()
        assertEquals("Japanese", translate.text.toString())

        settings.findViewById<View>(R.id.spokenLanguageRow).performClick()
        val spokenRows = rows(latest(), R.id.mmSpokenLanguageRecyclerView)
        assertEquals(listOf("Chinese", "English", "Japanese"), spokenRows.map(::text))
        spokenRows[1].performClick()
        assertEquals("English", spoken.text.toString())
        assertTrue(settings.isShowing)
    }

    @Test
    fun theOptionsListTheTranslationsAndATapSetsOneAndCloses() {
        activity.open(Screens.find("Subtitle language options")!!)
        assertEquals(listOf("English", "Japanese"), rows(latest(), R.id.interpretationRecyclerView).map(::text))
        latest().dismiss()

        state.setTranslateLanguage(lang("ja_jp", "Japanese"))
        val options = SubtitleDialogFactory.createOptionsDialog(activity, state)
        assertTrue(options is SelectInterpretationDialog)
        options.show()
        val optionRows = rows(latest(), R.id.interpretationRecyclerView)
        // The translation set now is checked.
        assertEquals(View.VISIBLE, optionRows[1].findViewById<View>(R.id.ivChecked).visibility)
        optionRows[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("en_us", state.sourceLanguage!!.language)
        assertFalse(options.isShowing)
    }

    @Test
    fun onAPhoneTheFactoryGivesTheHalfScreenForms() {
        assertTrue(SubtitleDialogFactory.createLanguageView(activity, state) is SubtitleLanguageHalfScreenDialog)
        assertTrue(SubtitleDialogFactory.createStyleDialog(activity, state, ignored) is spokenlanguage.SubtitleLanguageHalfScreenDialog)
        assertTrue(SubtitleDialogFactory.createLanguageDialog(activity, state, ignored) is vc.subtitle.dialog.SubtitleLanguageHalfScreenDialog)
    }

    @Test
    @Config(qualifiers = "sw720dp")
    fun onAPadTheFactoryGivesThePadFormsEvenWithoutAHost() {
        val view = SubtitleDialogFactory.createLanguageView(activity, null)
        assertTrue(view is SubtitleLanguagePadDialog)
        view.show()
        // With no host the rows show no language.
        assertEquals("", latest().findViewById<TextView>(R.id.spokenLanguageValue).text.toString())
        assertTrue(SubtitleDialogFactory.createStyleDialog(activity, null, ignored) is spokenlanguage.SubtitleLanguageDialog)
        assertTrue(SubtitleDialogFactory.createLanguageDialog(activity, null, ignored) is vc.subtitle.dialog.SubtitleLanguagePadDialog)
    }

    @Test
    fun theBilingualSwitchShowsTheSettingItToggles() {
        state.setSubtitleEnabled(true)
        SubtitleDialogFactory.createLanguageDialog(activity, state, ignored).show()
        assertTrue(latest().findViewById<android.widget.CompoundButton>(R.id.mmTranslateBilingualSwitcher).isChecked)
    }

    private val ignored = object : LanguageListener {
        override fun onLanguageChanged(language: LanguageDescriptionEntity) {}
        override fun onAutoTranslateChanged(autoTranslate: Boolean) {}
    }
}
