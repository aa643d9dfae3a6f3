/*
 * Checks two storage paths: nut-store save-state pushes delivered through PushStateManager, and a
 * space-store save through SaveToStoreClient. The first test feeds encoded pushes into
 * PushManager2 and watches both the listener calls and what onPush returns while listeners come
 * and go. The second reads the error handed to the request's callback.
 */
package storage

import android.os.Looper
import com.bytedance.ee.bear.contract.drive.DriveRequest
import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.media.v1.PushSaveToNutStoreStateResponse
import com.bytedance.lark.pb.media.v1.SaveState
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.sdk.PushManager2
import com.ss.android.lark.sdk.SdkSender
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plugin.install.PluginEventListener

@RunWith(RobolectricTestRunner::class)
class PushStateManagerTest {

    // Job: a save-to-nut-store state push reaches each listener on the main thread; once the last
    // listener leaves, the push is no longer registered.
    @Test
    fun nutStoreStatePushReachesListenersUntilTheLastLeaves() {
        val events = mutableListOf<Pair<String, Int>>()
        val first = PluginEventListener { id, state -> events.add(id to state) }
        val second = PluginEventListener { id, state -> events.add("2:$id" to state) }
        // The manager is a shared instance, so both listeners are removed before the test ends.
        val manager = PushStateManager.getInstance()
        manager.addNutStoreListener(first)
        manager.addNutStoreListener(second)

        // The push is the encoded wire form, so decoding inside the manager is exercised as well.
        val push = PushSaveToNutStoreStateResponse("msg-1", SaveState.SUCCESS, ByteString.EMPTY).encode()
        assertTrue(PushManager2.getInstance().onPush(Command.PUSH_SAVE_TO_NUT_STORE_STATE, push, "p1"))
        // Listeners are called on the main thread, so the main looper must be drained before the
        // events are read.
        shadowOf(Looper.getMainLooper()).idle()
        // SUCCESS reaches listeners as state 2, and the list equality also shows listeners are
        // called in the order they were added.
        assertEquals(listOf("msg-1" to 2, "2:msg-1" to 2), events)

        manager.removeNutStoreListener(first)
        // With one listener left, the command is still handled and onPush still returns true.
        assertTrue(PushManager2.getInstance().onPush(Command.PUSH_SAVE_TO_NUT_STORE_STATE, push, "p2"))
        manager.removeNutStoreListener(second)
        assertFalse(PushManager2.getInstance().onPush(Command.PUSH_SAVE_TO_NUT_STORE_STATE, push, "p3"))
    }

    // Error path: saving to the space store goes to the server, which cannot be reached here.
    @Test
    fun savingToTheSpaceStoreEndsWithTheNoServerError() {
        var error: Any? = null
        val callback = object : IGetDataCallback<String> {
            override fun onSuccess(data: String?) {}
            override fun onError(err: com.norriren.framework.callback.Entity.ErrorResult?) {
                error = err
            }
        }
        // No server is reachable under the test runner, so the request fails and the callback's
        // onError receives the sender's error.
        SaveToStoreClient().saveToSpaceStore(DriveRequest("f.pdf", "pdf", null, callback), "f.pdf", "node", null)
        // The cast shows the error passed on is the sender's SdkError itself, carrying its status.
        assertEquals(SdkSender.STATUS_NO_SERVER, (error as SdkSender.SdkError).status)
    }
}
