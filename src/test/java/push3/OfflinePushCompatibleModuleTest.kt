/*
 * Checks that the VoIP listener registered on OfflinePushCompatibleModule runs only for vendor
 * notifications whose "msg_busi_type" extra is "voip", and stops running once resetPushHandler is
 * called. Notifications are fed in through PushReceiverHolder.
 */
package push3

import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pushreceiver.PushReceiverHolder

/** A vendor notification of a VoIP call starts the call action. */
@RunWith(RobolectricTestRunner::class)
class OfflinePushCompatibleModuleTest {
    @After
    fun reset() {
        // The handler is module-level state, so it is reset after every test.
        OfflinePushCompatibleModule.resetPushHandler()
    }

    /**
     * Each notification carries nothing but the type extra.
     */
    private fun arrive(type: String) = PushReceiverHolder.getInstance().onNotificationMessageArrived(
        RuntimeEnvironment.getApplication(), MiPushMessage().apply { extra["msg_busi_type"] = type }
    )

    @Test
    fun onlyVoipNotificationsRunTheActionUntilTheHandlerIsReset() {
        var calls = 0
        OfflinePushCompatibleModule.registerVoipListener { calls++ }
        arrive("chat")
        arrive("voip")
        // Only the "voip" arrival counted: chat left calls at 0.
        assertEquals(1, calls)
        OfflinePushCompatibleModule.resetPushHandler()
        arrive("voip")
        // After the reset a "voip" arrival leaves calls at 1.
        assertEquals(1, calls)
    }
}
