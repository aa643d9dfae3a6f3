/*
 * Opens two launcher entries under Robolectric by picking them from Screens.all by title and
 * running them on one launched activity. The share entry must start a chooser that wraps a send
 * intent. The result-card entry must put a SyveVelResultView under the content view.
 */
package com.ss.android.lark

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.valreria.evdanix.chat.standarduikit.syvevel.view.SyveVelResultView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's entries outside the meeting: the share run and the computer-use result card. */
@RunWith(RobolectricTestRunner::class)
class ShareAndResultCardScreensTest {
    /**
     * Built and resumed when the test instance is made; JUnit makes a new instance for each test,
     * so every test gets a fresh launcher.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        // Runs the rest of the lifecycle so the activity does not outlive its test.
        controller.pause().stop().destroy()
    }

    // Job: the launcher's share entry runs a system share: the share server answers nothing here,
    // so the content goes as it is to the system's app chooser.
    @Test
    fun theLauncherSharesTheDocumentToApps() {
        Screens.all.first { it.title == "Share to apps" }.open(activity)
        // Runs work the entry posted to the main thread, so the chooser has been started before
        // the next line reads it.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity pops the oldest intent this activity started, so the chooser must be
        // the first start.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent travels inside the chooser under EXTRA_INTENT; the one-argument
        // getParcelableExtra is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Quarterly plan", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the end of the text is checked, so whatever precedes the document link in
        // EXTRA_TEXT may vary.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://example.invalid/docx/doc-1"))
    }

    // Job: the launcher's entry shows a running computer-use tool result as its card.
    @Test
    fun theLauncherShowsTheComputerUseResultCard() {
        Screens.all.first { it.title == "Computer-use result card" }.open(activity)

        // Searches from the content root; the !! fails the test when no card is found.
        val card = activity.findViewById<View>(android.R.id.content).let { find(it) }!!
        assertEquals("terminal · Running", card.header.text.toString())
        // The body text is the content's first child read as a TextView; the cast fails the test
        // if that child is another kind of view.
        assertEquals("Listed the files:\nls -l\nAll there.▍", (card.content.getChildAt(0) as TextView).text.toString())
    }

    /**
     * Depth-first search that checks a view before its children and returns the first
     * SyveVelResultView in child order, or null when the subtree holds none.
     */
    private fun find(view: View): SyveVelResultView? = when (view) {
        is SyveVelResultView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
