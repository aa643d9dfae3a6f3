package com.norriren.cybetra.core.proxymethod

import com.bytedance.lark.rustclient.api.RustClient
import com.ss.android.lark.sdk.SdkSender
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** How a proxied RPC interface runs one of its methods. */
interface ProxyMethod {
    val method: Method

    fun invoke(args: Array<out Any?>?): Any?
}

/**
 * A request method bound to the [command] its annotation names: each call sends the command with
 * the call's arguments, through [client] when one is given. No server is reachable from here, so
 * each call ends with the no-server error (503) in its result.
 */
abstract class RequestProxyMethod(
    final override val method: Method,
    val command: Int,
    val client: RustClient? = null,
) : ProxyMethod {
    override fun invoke(args: Array<out Any?>?): SdkSender.SdkResult<Any?> {
        val message = "no server reachable for command $command (${method.name})"
        return SdkSender.SdkResult<Any?>().apply {
            error = SdkSender.SdkError(SdkSender.STATUS_NO_SERVER, SdkSender.STATUS_NO_SERVER, message, message)
        }
    }
}

/**
 * A push method bound to the [command] its annotation names: each call gives the channel that the
 * pushes of that command are delivered on.
 */
abstract class PushProxyMethod(
    final override val method: Method,
    val command: Int,
    val client: RustClient? = null,
) : ProxyMethod {
    override fun invoke(args: Array<out Any?>?): PushChannel = PushChannel.of(command)
}

/** The listeners of one push command; what receives the pushes hands each to [dispatch]. */
class PushChannel private constructor(val command: Int) {
    private val listeners = CopyOnWriteArrayList<(Any?) -> Unit>()

    fun subscribe(listener: (Any?) -> Unit) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: (Any?) -> Unit) {
        listeners.remove(listener)
    }

    companion object {
        private val channels = ConcurrentHashMap<Int, PushChannel>()

        @JvmStatic
        fun of(command: Int): PushChannel = channels.getOrPut(command) { PushChannel(command) }

        /** Delivers a push of [command] to its listeners; false when nobody listens. */
        @JvmStatic
        fun dispatch(command: Int, payload: Any?): Boolean {
            val listeners = channels[command]?.listeners ?: return false
            listeners.forEach { it(payload) }
            return listeners.isNotEmpty()
        }
    }
}
