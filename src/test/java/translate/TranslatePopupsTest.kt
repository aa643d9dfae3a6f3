/*
 * Drives the translation popups under Robolectric: the setting popup opened from the launcher, its
 * language list, the list adapter on its own, and the popup shown over selected text. Languages
 * are set before each test and the shared settings are reset after, since TranslateSettingService
 * keeps them between tests. Each popup is found as the application's latest popup window, so it is
 * read right after the action that opens it.
 */
package translate

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.text.TextSelection
import com.ss.android.lark.LauncherActivity
import com.ss.android.vc.R
import com.ss.android.vc.meeting.module.chat.LanguageInfo
import com.ss.android.vc.meeting.module.chat.mvp.ChatContract
import com.ss.android.vc.meeting.module.chat.translate.TranslateSettingService
import com.ss.android.vc.net.request.RequestCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import translate.language.LanguageSelectAdapter2
import translate.language.LanguageSelectListener
import translate.language.TranslatePopupWindow
import translate.popup.TranslateSettingPopup
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TranslatePopupsTest {
    @Before
    fun languages() = TranslateSettingService.setSupportedLanguages(
        listOf(LanguageInfo("en_US", "English"), LanguageInfo("fr_FR", "Français")),
    )

    @After
    fun reset() {
        TranslateSettingService.setAutoTranslateEnabled(false)
        TranslateSettingService.setTargetLanguageKey(null)
        TranslateSettingService.setSupportedLanguages(emptyList())
    }

    private fun latestPopup(): PopupWindow = Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** Lays the language list out and clicks the row of [position]. */
    private fun pickLanguage(popup: PopupWindow, position: Int) {
        // A RecyclerView makes its rows only after measure and layout. An exact 1080 by 1600 pass
        // creates the view holders, so the row at the given position can be found and clicked.
        val content = popup.contentView
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        content.layout(0, 0, 1080, 1600)
        val list = content.findViewById<RecyclerView>(R.id.translate_language_list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.language_tv).performClick()
    }

    @Test
    fun theLauncherOpensTheSettingPopupWhereALanguageIsPickedAndAutoTranslationTurnedOn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "TranslateSettingPopup")
        // The launcher reads EXTRA_SCREEN to pick what to show. Idling the main looper runs posted
        // work, so the popup is showing before it is read.
        Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val setting = latestPopup()
        assertTrue(setting is TranslateSettingPopup && setting.isShowing)

        setting.contentView.findViewById<View>(R.id.language_option).performClick()
        // Clicking the language option opens the language list as a second popup, which is now the
        // latest one.
        val languages = latestPopup()
        assertTrue(languages.isShowing)
        // Position 1 is Français in the list set before each test. Picking it closes the list,
        // stores fr_FR as the target key, and updates the setting popup's label while that popup
        // stays open.
        pickLanguage(languages, 1)
        assertFalse(languages.isShowing)
        assertEquals("fr_FR", TranslateSettingService.getTargetLanguageKey())
        assertEquals("Français", setting.contentView.findViewById<TextView>(R.id.language_option).text.toString())
        assertTrue(setting.isShowing)

        // Confirm turns auto translation on and closes the setting popup.
        setting.contentView.findViewById<View>(R.id.language_option_confirm).performClick()
        assertTrue(TranslateSettingService.isAutoTranslateEnabled())
        assertFalse(setting.isShowing)
    }

    @Test
    fun aLanguageWithoutAKeyIsNotReported() {
        val picked = mutableListOf<String?>()
        // The holder is created and bound by hand, with no RecyclerView, so the single row with an
        // empty key can be clicked directly.
        val adapter = LanguageSelectAdapter2("", listOf(LanguageInfo("", "Unknown")), object : LanguageSelectListener {
            override fun onLanguageSelected(key: String?, displayName: String?) {
                picked += key
            }
        })
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.findViewById<View>(R.id.language_tv).performClick()
        assertTrue(picked.isEmpty())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theSelectionPopupTranslatesAgainIntoThePickedLanguageAndIsDismissedAsTheCurrentOne() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val anchor = TextView(activity).apply { text = "Hello there" }
        activity.showView(anchor)
        ShadowLooper.idleMainLooper()
        val asked = mutableListOf<Pair<String?, String?>>()
        // Dynamic proxy for the presenter interface. fetchLanguages records its first two
        // arguments, source text and target key, and answers its callback at once with Bonjour;
        // every other call returns null.
        val presenter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatContract.ViewDependency::class.java)) { _, method, args ->
            if (method.name == "fetchLanguages") {
                asked += (args[0] as String?) to (args[1] as String?)
                (args[2] as RequestCallback<List<String>?>).onSuccess(listOf("Bonjour"))
            }
            null
        } as ChatContract.ViewDependency

        // The window starts from characters 0 to 5 of the anchor text, "Hello", shown with English
        // as its language.
        val window = TranslatePopupWindow.create(activity, presenter)
            .setSelection(TextSelection(0, 5)).setSourceText("Hello").setTranslatedText("Hello").setLanguageText("English")
        window.show(anchor)
        val shown = latestPopup()
        assertTrue(shown.isShowing)

        shown.contentView.findViewById<View>(R.id.language).performClick()
        // Picking row 1, fr_FR, makes the window ask the presenter to translate the source text
        // again, then show the result and the new language name.
        pickLanguage(latestPopup(), 1)
        assertEquals(listOf<Pair<String?, String?>>("Hello" to "fr_FR"), asked)
        assertEquals("Bonjour", shown.contentView.findViewById<TextView>(R.id.translate).text.toString())
        assertEquals("Français", shown.contentView.findViewById<TextView>(R.id.language).text.toString())

        // dismissCurrent closes the window shown last and clears the current reference.
        TranslatePopupWindow.dismissCurrent()
        assertFalse(shown.isShowing)
        assertNull(TranslatePopupWindow.getCurrent())
    }
}
