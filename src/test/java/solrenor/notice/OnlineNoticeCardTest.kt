/*
 * Checks that an online notice card shown through FloatDialogHelper over the launcher activity
 * displays its title, and that a click starts the assistant route with a bundle that carries the
 * notice's biz id and a push referrer. Each test gets its own activity from the field
 * initialisers, and close() takes that activity through pause, stop and destroy. A card with an
 * empty biz id must start nothing when clicked.
 */
package solrenor.notice

import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.elvefen.sdk.entity.ElveFenBundle
import com.ss.android.lark.solrenor.R
import com.ss.android.lark.solrenor.api.SolreNorHost
import noticecard.FloatDialogHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnlineNoticeCardTest {
    /**
     * JUnit makes a new instance of the class for each test method, so every test builds and sets
     * up a fresh activity here.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /**
     * Only bizId varies between cards. The expected id at the end joins the third argument and
     * bizId with an underscore, so "digest" and "42" give "digest_42".
     */
    private fun card(bizId: String) = OnlineNoticeCard("Weekly digest", "Your summary is ready", "digest", bizId, null)

    @Test
    fun aTappedNoticeOpensTheAssistantOnThePush() {
        val card = card("42")
        assertTrue(FloatDialogHelper.show(activity, card("42")))
        // No two online notices count as the same: the newer one replaces the one showing.
        assertTrue(FloatDialogHelper.show(activity, card))
        // This is an identity check: current() must hold the second card object, not the first
        // card built with the same values.
        assertTrue(FloatDialogHelper.current() === card)
        val view = card.createView(activity)
        assertEquals("Weekly digest", view.findViewById<TextView>(R.id.universal_ai_online_notice_title).text.toString())
        card.handleClick(activity)
        // nextStartedActivity takes the latest intent recorded on this activity, so the click must
        // have started it through the activity that was passed in.
        val intent = shadowOf(activity).nextStartedActivity
        // The expected data string is the package name and the host route joined by a colon.
        assertEquals("${activity.packageName}:${SolreNorHost.ROUTE}", intent.dataString)
        // The bundle was stored as a Serializable extra under "flow_bundle"; if it had any other
        // type, this cast would throw ClassCastException.
        val bundle = intent.getSerializableExtra("flow_bundle") as ElveFenBundle
        assertEquals(ElveFenBundle.Entry.ONLINE_AI_NOTICE, bundle.entry)
        assertEquals("42", bundle.params["biz_id"])
        assertEquals("app_push_online", bundle.referrer?.appReferrer)
        assertEquals("digest_42", card.getId())
    }

    @Test
    fun aPushWithoutItsItemOpensNothing() {
        card("").handleClick(activity)
        // No intent was recorded, so handleClick returned without starting anything for the empty
        // biz id.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Runs any tasks still queued on the main looper before close() destroys the activity.
        ShadowLooper.idleMainLooper()
    }
}
