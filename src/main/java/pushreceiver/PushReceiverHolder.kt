/*
 * Holds one process-wide receiver and forwards arriving notification messages to it; setting null
 * stops the forwarding.
 */
package pushreceiver

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

/** The receiver that arriving vendor pushes go to (none until one is set). */
class PushReceiverHolder private constructor() {
    /**
     * Volatile, so a receiver set on one thread is seen by the thread that delivers pushes.
     */
    @Volatile
    private var receiver: PushMessageReceiver? = null

    fun setReceiver(receiver: PushMessageReceiver?) {
        this.receiver = receiver
    }

    /** A notification arrived: the set receiver is told. */
    fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        // With no receiver set, the message is dropped.
        receiver?.onNotificationMessageArrived(context, message)
    }

    companion object {
        private val INSTANCE = PushReceiverHolder()

        @JvmStatic
        fun getInstance(): PushReceiverHolder = INSTANCE
    }
}
