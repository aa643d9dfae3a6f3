/*
 * Tests that a topic registered through PushManager2's Flutter registrar is subscribed under its
 * filled-in path, and that the listener then receives only pushes for that exact path and
 * sequence-id updates for it. Pushes enter through EvreNia.dep().dispatch and version updates
 * through TopicSeqIdDispatcher. The one listener records both kinds into a single list in arrival
 * order. Registrations live in singletons, so each test ends by clearing listeners and tearing
 * down its activity.
 */
package push2

import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.zaltaza.export.push.IEvreNiaFlutterListener
import com.ss.android.lark.zaltaza.export.push.Topic
import com.ss.android.lark.zaltaza.push.EvreNia
import com.ss.android.lark.zaltaza.push.model.EvreNiaMessage
import com.ss.android.lark.zaltaza.push.subscribe.SubscribeManager
import com.ss.android.lark.zaltaza.push.subscribe.TopicSeqIdDispatcher
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A Flutter page's topic pushes, from the long connection to the page's listener. */
@RunWith(RobolectricTestRunner::class)
class PushManager2Test {
    /**
     * JUnit makes a new instance for every test, so each test sets up its own activity here and
     * close() destroys it.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    /**
     * Each entry is prefixed "push" or "version", so one equality check covers both kinds of event
     * and the order they came in.
     */
    private val got = ArrayList<String>()
    private val listener = object : IEvreNiaFlutterListener {
        override fun onPushData(data: ByteArray) {
            // The listener is handed the encoded bytes, so it decodes them with the same ADAPTER
            // that push() encoded with and keeps only the content text.
            got += "push " + EvreNiaMessage.ADAPTER.decode(data).content.utf8()
        }

        override fun onTopicVersionAtLastPush(topic: String, seqId: Long, timestamp: Long) {
            got += "version $topic $seqId"
        }
    }

    @After
    fun close() {
        // Listeners are cleared first so a registration cannot leak through the singleton into the
        // next test.
        PushManager2.getInstance().clearListeners()
        controller.pause().stop().destroy()
    }

    /**
     * Only the topic and the text vary; every other message field is fixed, and the text travels
     * as UTF-8 content bytes.
     */
    private fun push(topic: String, text: String) = EvreNiaMessage.ADAPTER.encode(
        EvreNiaMessage(topic, 1, 7L, 100L, "trace", text.encodeUtf8())
    )

    @Test
    fun aRegisteredTopicGetsItsPushesWithItsParamsFilledIn() {
        val registrar = PushManager2.getInstance().flutterRegistrar
        // The template "/chat/:chatId/typing" with chatId=42 fills in to "/chat/42/typing", the
        // path then checked as subscribed.
        registrar.registerPush(Topic("/chat/:chatId/typing", 1, mapOf("chatId" to "42")), listener)
        assertTrue(SubscribeManager.getInstance().isSubscribed("/chat/42/typing"))

        EvreNia.dep().dispatch(push("/chat/42/typing", "Ann types"), "/chat/42/typing", false, false)
        // Nobody registered the 43 path, so "Bob types" must not reach got.
        EvreNia.dep().dispatch(push("/chat/43/typing", "Bob types"), "/chat/43/typing", false, false)
        TopicSeqIdDispatcher.dispatch("/chat/42/typing", 9L, 200L)
        assertEquals(listOf("push Ann types", "version /chat/42/typing 9"), got)

        // Unregistering takes the same template and params, so the same filled path is dropped.
        registrar.unregisterPush(Topic("/chat/:chatId/typing", 1, mapOf("chatId" to "42")))
        assertFalse(SubscribeManager.getInstance().isSubscribed("/chat/42/typing"))
        // A push that reached the listener before must now come back false from dispatch.
        assertFalse(EvreNia.dep().dispatch(push("/chat/42/typing", "late"), "/chat/42/typing", false, false))
    }

    @Test
    fun aTopicWithoutParamsIsRefused() {
        // With null params there is nothing to fill the topic with, and the registration must
        // leave "/feed" unsubscribed.
        PushManager2.getInstance().flutterRegistrar.registerPush(Topic("/feed", 1, null), listener)
        assertFalse(SubscribeManager.getInstance().isSubscribed("/feed"))
    }
}
