/*
 * Checks how WebcastContainerInitializer prepares a live page's bridge. It builds a container
 * instance from the page context and registers it with both the bridge and the service registry.
 * It exposes the methods of the registered BridgeProvider and calls the context provider
 * registered with AnnieX under "webcast". The Lynx path takes a BulletContext, while
 * initializeContainer accepts a missing context and falls back to empty values. Cleanup
 * unregisters the provider and sets containerBidEnabled back to false.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import app.service6.ServiceManager2
import bridge.provider.AbstractBridgeProvider
import bridge.provider.BridgeProvider
import com.bytedance.android.anniex.ability.service.IAnnieXContextProvider
import com.bytedance.android.anniex.assemble.AnnieX
import com.bytedance.ies.bullet.core.BulletContext
import com.bytedance.ies.bullet.deprecate.fake.ContainerBidParam
import com.bytedance.ies.bullet.service.base.i_2
import com.bytedance.sdk.xbridge.cn.platform.lynx.LynxBDXBridge
import com.bytedance.sdk.xbridge.cn.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.cn.service.IContainerInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider3.ServiceRegistry

/** A live page's container set up for its bridge: the container instance, the method finder and the business's hook. */
@RunWith(RobolectricTestRunner::class)
class WebcastContainerInitializerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * view is built on the application context, so the instance's context() is expected to be that
     * same object.
     */
    private val view = View(context)

    @After
    fun cleanUp() {
        ServiceManager2.default.unregister(ServiceManager2.DEFAULT_BID, BridgeProvider::class.java)
        i_2.containerBidEnabled = false
    }

    @Test
    fun lynxPageGetsItsContainerFinderAndHook() {
        val mute = object : IDLXBridgeMethod {
            override val name = "webcast.mute"
        }
        // Registering under DEFAULT_BID makes this provider's methods the ones the bridge can find
        // by name.
        ServiceManager2.default.register(ServiceManager2.DEFAULT_BID, BridgeProvider::class.java, object : AbstractBridgeProvider() {
            override fun createMethods(registry: ServiceRegistry) = listOf(mute)
        })
        val hooked = ArrayList<String>()
        // Both provider callbacks append to hooked, so the test can check that the instance call
        // comes before the bid call.
        AnnieX.registerService("webcast", IAnnieXContextProvider::class.java, object : IAnnieXContextProvider {
            override fun l(containerInstance: IContainerInstance, context: Context?, registry: ServiceRegistry) {
                hooked += "instance ${containerInstance.sessionId()}"
            }

            override fun C(bid: String) {
                hooked += "bid $bid"
            }
        })
        val events = ArrayList<String>()
        val bridge = LynxBDXBridge(context)
        val registry = ServiceRegistry()

        // The trailing lambda receives the events the instance sends; here it records each name
        // with its params.
        WebcastContainerInitializer().initializeWithBulletContextInLynx(
            BulletContext("s-42", Uri.parse("https://live.example/room/9")), view, bridge, registry
        ) { name, params, _ -> events += "$name $params" }

        val instance = bridge.getService(IContainerInstance::class.java)!!
        // One instance goes into both the bridge and the registry. It carries the webcast bid with
        // the session id and URI of the BulletContext.
        assertSame(instance, registry.getInstance(IContainerInstance::class.java))
        assertEquals(listOf("webcast", "s-42", "https://live.example/room/9"), listOf(instance.bid(), instance.sessionId(), instance.uri().toString()))
        // sendEvent on the instance reaches the lambda passed to the initializer.
        instance.sendEvent("giftSent", 3)
        assertEquals(listOf("giftSent 3"), events)
        assertSame(mute, bridge.findMethod("webcast.mute"))
        assertEquals(listOf("instance s-42", "bid webcast"), hooked)
        // The business id is registered as a service only when the container's settings say so.
        assertNull(registry.getInstance(ContainerBidParam::class.java))
    }

    @Test
    fun pageWithoutContextGetsEmptySessionAndItsBidWhenEnabled() {
        // With containerBidEnabled on, the registry also gets a ContainerBidParam carrying the
        // webcast bid.
        i_2.containerBidEnabled = true
        val registry = ServiceRegistry()
        WebcastContainerInitializer().initializeContainer(null, view, null, registry) { _, _ -> }

        val instance = registry.getInstance(IContainerInstance::class.java)!!
        // A null context leaves the session id empty and the URI equal to Uri.EMPTY.
        assertEquals(listOf("", Uri.EMPTY), listOf(instance.sessionId(), instance.uri()))
        assertSame(context, instance.context())
        assertEquals("webcast", registry.getInstance(ContainerBidParam::class.java)?.bid)
    }
}
