/*
 * Builds proxies of an annotated interface through `RpcProxies`, once without and once with a
 * `RustClient`, and checks how each method is served. Call annotations return an `SdkResult` whose
 * error has the no-server status and names the command number. Push annotations return the
 * `PushChannel` for their command. `PushChannel.of` hands out one shared channel per command, and
 * `dispatch` reports whether any subscriber heard the event.
 */
package rpc.proxy.factory

import com.bytedance.lark.rustclient.api.RustClient
import com.norriren.cybetra.core.proxymethod.PushChannel
import com.norriren.cybetra.impl.sdkimpl.annotation.SdkCall
import com.norriren.cybetra.impl.sdkimpl.annotation.SdkPush
import com.norriren.cybetra.impl.serverimpl.annotation.ServerCall
import com.norriren.cybetra.impl.serverimpl.annotation.ServerPush
import com.ss.android.lark.sdk.SdkSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RpcProxiesTest {
    /**
     * Each annotation's number is the command the proxy reports back; `unbound` carries none.
     */
    interface SearchRpc {
        @SdkCall(1088)
        fun send(query: String): Any?

        @SdkPush(40402)
        fun pushes(): Any?

        @ServerCall(7001)
        fun ask(query: String): Any?

        @ServerPush(7002)
        fun serverPushes(): Any?

        fun unbound(): Any?
    }

    @Test
    fun callsEndWithTheNoServerErrorOfTheirCommandAndPushesArriveOnTheirChannel() {
        // Both factory forms are expected to answer the same way.
        for (rpc in listOf(RpcProxies.create(SearchRpc::class.java), RpcProxies.create(SearchRpc::class.java, RustClient()))) {
            val sdk = rpc.send("weather") as SdkSender.SdkResult<*>
            assertEquals(SdkSender.STATUS_NO_SERVER, sdk.error.status)
            assertTrue(sdk.error.debugMsg.contains("1088"))
            val server = rpc.ask("weather") as SdkSender.SdkResult<*>
            assertTrue(server.error.debugMsg.contains("7001"))

            val channel = rpc.pushes() as PushChannel
            // `of` returns the same instance for a command, so a proxy's channel and a direct
            // caller share subscribers.
            assertSame(PushChannel.of(40402), channel)
            assertEquals(7002, (rpc.serverPushes() as PushChannel).command)
        }
        val heard = mutableListOf<Any?>()
        val listener: (Any?) -> Unit = { heard.add(it) }
        PushChannel.of(40402).subscribe(listener)
        // `dispatch` returns true only while a listener is subscribed. After `unsubscribe`,
        // "later" reaches no one and `heard` keeps only "event".
        assertTrue(PushChannel.dispatch(40402, "event"))
        PushChannel.of(40402).unsubscribe(listener)
        assertFalse(PushChannel.dispatch(40402, "later"))
        assertEquals(listOf<Any?>("event"), heard)
    }

    @Test(expected = UnsupportedOperationException::class)
    fun aMethodWithoutACommandCannotBeCalled() {
        // A method with none of the four annotations throws `UnsupportedOperationException` when
        // called.
        RpcProxies.create(SearchRpc::class.java).unbound()
    }
}
