/*
 * Drives the module's background jobs through their entry points under Robolectric and checks what
 * they leave behind. A work-item pre-request fetches through the RequestExecutor test server and
 * caches the body in the user key-value store. Login and logout swap the user's stores, route
 * owner and pay state. A Rust call wrapper turns exceptions into null, and a peer-to-peer session
 * manager does its work on its own handler. Signalling messages are framed and echoed, and install
 * and load events go to the ApmAgent log. The tests share singletons, so tearDown resets the test
 * server and the pending pre-request map after each one.
 */
package zaltaza

import android.content.Context
import app.prerequest.WorkItemDetailPreRequest
import app.login.LoginPreparer
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.flutter.container.api.ILKFlutter
import com.ss.android.lark.zaltaza.base.PluginInstallCallback
import com.ss.android.lark.zaltaza.base.ZaltazaFlutterPlugin
import org.robolectric.shadows.ShadowLog
import zaltaza.install.ZaltazaInstallReporter
import app.zaltaza.rust.ZaltazaRustManager
import com.bytedance.lark.calribex_android.DbScope
import com.bytedance.lark.vc.p2p.P2PEngine
import com.bytedance.lark.vc.p2p.SignalingChannelManager
import com.bytedance.sysanix.media.client.ISignalingChannelEventHandler
import com.bytedance.sysanix.media.client.MediaStreamStats
import com.bytedance.sysanix.p2p.P2PEngineConfig
import com.bytedance.sysanix.p2p.P2PMediaSessionInfo
import com.bytedance.sysanix.p2p.P2PSessionConfig
import com.bytedance.sysanix.p2p.ZaltaZaMessage
import com.norriren.share.pb.p2p.ShareType
import com.norriren.share.pb.p2p.SignalChannelMessage
import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.userstrategy.settings.PreRequestConfig
import com.ss.android.lark.zaltaza.userstrategy.settings.PreRequestThreshold
import com.ss.android.lark.zaltaza.userstrategy.settings.ZaltazaUserStrategyConfig
import com.ss.android.lark.zaltaza.wrapper.auth.AuthManager
import com.ss.android.lark.zaltaza.wrapper.pay.ZaltazaPayHelper
import com.ss.android.vc.irtc.impl.P2PEngineEventHandler
import flutter.web.FlutterWebContainerManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.RequestExecutor
import scenestrategy.MessageScene
import util2.Supplier
import zaltaza.init.ZaltazaInitializer
import zaltaza.prerequest.PreRequestManager
import zaltaza.rust.ZaltazaRustExecutor
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The flutter module's jobs: pre-requests, login and logout, the Rust calls, peer-to-peer sessions. */
@RunWith(RobolectricTestRunner::class)
class ZaltazaJobsTest {
    /**
     * Robolectric's application context; only the peer-to-peer session test passes it on.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // RequestExecutor.server and PreRequestManager.pendingRequests are static. Clearing both
        // keeps one test's stub server and pending keys from reaching the next test.
        RequestExecutor.server = null
        PreRequestManager.pendingRequests.clear()
    }

    /**
     * Builds a strategy config holding only the "work_item_detail" pre-request, whose regex
     * decides which links qualify. The 60L and 3600L values are passed through unchanged, and the
     * message threshold is zero in both fields.
     */
    private fun config(regex: String) = ZaltazaUserStrategyConfig(
        mapOf("work_item_detail" to PreRequestConfig(regex, 60L, message = PreRequestThreshold(0, 0.0))),
        3600L,
    )

    @Test
    fun aSeenWorkItemLinkIsFetchedOnceAndCached() {
        // Stores pk1 under the "proj" name in the project store; the expected request URL below
        // carries pk1 in place of the link's "proj" segment.
        ZaltazaRustManager.getProjectKvStore().setString("project_simple_name2key_proj", "pk1")
        val sent = ArrayList<String>()
        // The stub records each request as its URL plus its header names and answers with a fixed
        // JSON body. The record is what proves that the second call sent nothing.
        RequestExecutor.server = RequestExecutor.Server { sent += it.url + " " + it.headers.keys; "{\"name\":\"Item 7\"}" }
        val link = "https://meego.example/proj/story/detail/7"

        val preRequest = WorkItemDetailPreRequest()
        preRequest.preRequest(config("/proj/.*/detail/\\d+"), MessageScene(), link)
        // The same link a second time sends no request: the recorded list below still holds one
        // entry.
        preRequest.preRequest(config("/proj/.*/detail/\\d+"), MessageScene(), link)

        // Example: the link's path /proj/story/detail/7 becomes project key pk1, type story and id
        // 7 under goapi/v1, with exactly one header, the timezone one.
        assertEquals(listOf("https://meego.example/goapi/v1/project/pk1/work_item/story/7 [x-meego-timezone]"), sent)
        // The body is cached under the full link and can be read right after preRequest returns.
        // No pending entry remains afterwards.
        assertEquals("{\"name\":\"Item 7\"}", ZaltazaRustManager.userKvStore.getString(link))
        assertTrue(PreRequestManager.pendingRequests.isEmpty())
    }

    @Test
    fun aLinkOutsideTheRegexOrWithoutServerIsNotCached() {
        // With the project key present, the failure counted below happens while no server is set.
        ZaltazaRustManager.getProjectKvStore().setString("project_simple_name2key_other", "pk2")
        val link = "https://meego.example/other/bug/detail/9"
        val preRequest = WorkItemDetailPreRequest()

        preRequest.preRequest(config(""), MessageScene(), link)
        // exposeScene reports false for a link that the config's regex does not match.
        assertFalse(preRequest.exposeScene(config("/proj/.*"), link, MessageScene()))

        // With a matching regex but RequestExecutor.server still null, the call adds exactly one
        // to the failure counter. It caches nothing under the link and leaves no pending entry.
        val failedBefore = MGCommon.LogBuffer.preRequestFailedCount
        preRequest.preRequest(config("/other/.*"), MessageScene(), link)
        assertEquals(failedBefore + 1, MGCommon.LogBuffer.preRequestFailedCount)
        assertNull(ZaltazaRustManager.userKvStore.getString(link))
        assertTrue(PreRequestManager.pendingRequests.isEmpty())
    }

    @Test
    fun loginAndLogoutSwitchTheUsersStoresAndRoutes() {
        // Login makes the user the route owner of the web container and marks AuthManager as
        // logged in.
        ZaltazaInitializer.login("u1")
        assertEquals("u1", FlutterWebContainerManager.instance.routeOwner)
        assertTrue(AuthManager.isLoggedIn)
        ZaltazaRustManager.userKvStore.setString("k", "v1")
        // Each user id has its own user store. Under u2 the key is absent, and after switching
        // back to u1 it holds v1 again, so u1's data outlives the switch.
        ZaltazaInitializer.login("u2")
        assertNull(ZaltazaRustManager.userKvStore.getString("k"))
        ZaltazaInitializer.login("u1")
        assertEquals("v1", ZaltazaRustManager.userKvStore.getString("k"))
        assertFalse(ZaltazaPayHelper.isPaid)

        // Set here so that logout can be seen clearing it.
        ZaltazaPayHelper.targetUnit = "unit-1"
        ZaltazaInitializer.logout()
        assertNull(FlutterWebContainerManager.instance.routeOwner)
        assertNull(ZaltazaPayHelper.targetUnit)
        // The rest of the sign-out runs before logout returns: the user's stores end up the signed-out ones.
        val deadline = System.currentTimeMillis() + 5000
        // Polls in 10 ms steps, for at most 5 seconds, until AuthManager no longer reports a
        // login. It then waits another 100 ms before reading the store.
        while (AuthManager.isLoggedIn && System.currentTimeMillis() < deadline) Thread.sleep(10)
        Thread.sleep(100)
        // After sign-out the user store no longer returns the value u1 wrote.
        assertNull(ZaltazaRustManager.userKvStore.getString("k"))
    }

    @Test
    fun rustCallsReturnTheirResultOrNullOnFailure() {
        // The DbScope argument decides whether the executor has a database: with a scope zaltazaDb
        // is present and open, and with null it is null.
        val executor = ZaltazaRustExecutor("test", DbScope("zaltaza_test.db"))
        // execute returns whatever the supplier returns.
        assertEquals("ok", executor.execute("read", false, object : Supplier<String?> {
            override fun get() = "ok"
        }))
        // An exception thrown by the supplier does not escape execute; the call returns null
        // instead.
        assertNull(executor.execute("fail", false, object : Supplier<String?> {
            override fun get(): String? = throw IllegalStateException("rust panic")
        }))
        val db = executor.zaltazaDb
        assertNotNull(db)
        assertTrue(db!!.database.isOpen)
        assertNull(ZaltazaRustExecutor("test", null).zaltazaDb)
    }

    /**
     * Keeps only the two callbacks the session test checks: signalling states in arrival order and
     * the session ids of first remote frames. Every other callback is ignored.
     */
    private class Events : P2PEngineEventHandler {
        val states = ArrayList<ZaltaZaMessage.SignalingState>()
        val firstFrames = ArrayList<String>()
        override fun onP2PVideoFrameStall(sessionId: String, peerId: String, stallDuration: Int) {}
        override fun onP2PMediaStats(sessionId: String, peerId: String, stats: MediaStreamStats) {}
        override fun onP2PMediaSessionInfoUpdate(info: P2PMediaSessionInfo) {}
        override fun onSEIMessageReceived(sessionId: String, roomId: String, label: String, message: String, data: ByteBuffer) {}
        override fun onP2PMediaSessionRtt(sessionId: String, peerId: String, rtt: Int) {}
        override fun onP2PWeakNetworkDetected(sessionId: String, peerId: String, localWeak: Boolean, turnUp: Int, turnDown: Int, level: Int) {}
        override fun onP2PFirstRemoteVideoFrame(sessionId: String, roomId: String, userId: String, width: Int, height: Int) {
            firstFrames += sessionId
        }
        override fun onZaltaZaInfoUpdate(message: ZaltaZaMessage) {
            states += message.state
        }
    }

    /**
     * A Handler runs its posts in order, so once this marker counts down, everything the manager
     * posted earlier has run. The test fails if that takes over 5 seconds.
     */
    private fun P2PSessionManager.flush() {
        val latch = CountDownLatch(1)
        handler.post { latch.countDown() }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
    }

    /**
     * Every message belongs to session s1 from peer "peer", for source screen-1, shared to the
     * room; only the signalling state varies.
     */
    private fun message(state: ZaltaZaMessage.SignalingState) = ZaltaZaMessage().apply {
        this.state = state
        sessionId = "s1"
        peerId = "peer"
        sourceId = "screen-1"
        shareType = ShareType.emShareToRoom
    }

    @Test
    fun aPeerSessionTakesOverTheScreenStreamUntilBye() {
        val engine = P2PEngine()
        val channels = SignalingChannelManager()
        val events = Events()
        // Building the manager registers it as the signalling channel manager's listener, which
        // the identity check below confirms.
        val manager = P2PSessionManager(context, engine, P2PEngineConfig().apply { mLocalId = "me"; mRtcRoomId = "room" },
            events, channels, Any())
        assertTrue(channels.listener === manager)
        // Subscribes screen-1 before any session exists so that the session's takeover, and its
        // release, can be seen on the engine.
        manager.updateScreenStreamSubscribeState("screen-1", true)

        // Received_SYN for s1 takes over screen-1. The engine then reports the stream
        // unsubscribed, and asking to subscribe it returns true while the session holds it.
        manager.onZaltaZaInfoUpdate(message(ZaltaZaMessage.SignalingState.Received_SYN))
        manager.flush()
        // A first frame tagged with another session id is dropped; only the frame for s1 reaches
        // the event handler.
        manager.onP2PFirstRemoteVideoFrame("other", "room", "peer", 1920, 1080)
        manager.onP2PFirstRemoteVideoFrame("s1", "room", "peer", 1920, 1080)
        manager.flush()
        assertEquals(listOf("s1"), events.firstFrames)
        assertEquals(false, engine.isRtcScreenStreamSubscribed("screen-1"))
        assertTrue(manager.updateScreenStreamSubscribeState("screen-1", true))

        // Received_Bye ends the session and the engine reports screen-1 subscribed again. Both
        // signalling states were forwarded, SYN first.
        manager.onZaltaZaInfoUpdate(message(ZaltaZaMessage.SignalingState.Received_Bye))
        manager.flush()
        assertEquals(true, engine.isRtcScreenStreamSubscribed("screen-1"))
        assertEquals(listOf(ZaltaZaMessage.SignalingState.Received_SYN, ZaltaZaMessage.SignalingState.Received_Bye), events.states)
        manager.release()
    }

    @Test
    fun theShareTypeOfTheMessageNamesTheSessionsShare() {
        // emShareToRoom converts to kP2PShareScreenToRoom, and emUnknown converts to kP2PUnknown.
        assertEquals(P2PSessionConfig.ShareType.kP2PShareScreenToRoom, ShareTypeConverter.convertShareType(ShareType.emShareToRoom))
        assertEquals(P2PSessionConfig.ShareType.kP2PUnknown, ShareTypeConverter.convertShareType(ShareType.emUnknown))
    }

    @Test
    fun signallingMessagesAreFramedAndLoopedBack() {
        // A framed message is a two-byte prefix, here 1 and 1, followed by the message's ADAPTER
        // encoding. Decoding from offset 2 gives "hi" back.
        val framed = SignalingMessageUtils.buildMessage(SignalChannelMessage(SignalChannelMessage.Type.EXTRA, "hi"))
        assertArrayEquals(byteArrayOf(1, 1), framed.copyOfRange(0, 2))
        assertEquals("hi", SignalChannelMessage.ADAPTER.decode(framed.copyOfRange(2, framed.size)).message)

        val received = ArrayList<String>()
        // Counts down twice: once for the connect callback and once for the echoed message.
        val latch = CountDownLatch(2)
        val loopback = SignalingLoopback()
        loopback.RegisterEventHandler(object : ISignalingChannelEventHandler {
            override fun OnMessageFromPeer(peerId: String, message: String) { received += "$peerId:$message"; latch.countDown() }
            override fun OnPeerConnected(peerId: String, peerName: String) { received += "connected $peerId"; latch.countDown() }
            override fun OnPeerDisconnected(peerId: String) {}
        })
        // Connect reports a peer named loopback_peer as connected before any message arrives. A
        // sent message comes back as if from the addressed peer, with "offer" turned into
        // "offer-loopback": "offer:sdp" to bob returns as bob with "offer-loopback:sdp".
        loopback.Connect()
        loopback.SendMessageToPeer("bob", "offer:sdp")
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("connected loopback_peer", "bob:offer-loopback:sdp"), received)
        loopback.release()
    }

    @Test
    fun installAndFlutterLoadsAreReportedToTheMonitor() {
        // Reports a failed install; its log line must start with the result stage and success
        // false, and end with err_msg "disk full".
        ZaltazaInstallReporter.reportInstallResult(false, 12L, 3, "disk full")
        // Registers a built-in, installed plugin whose getLKFlutter always fails with "no engine".
        // The preload that LoginPreparer.prepare starts therefore logs a start and then a failed
        // result, both with from "preload".
        ClaymoreServiceLoader.registerLoader(ZaltazaFlutterPlugin::class.java, object : ClaymoreServiceLoader.Loader() {
            override fun identity() = "flutter-test-plugin"
            override fun newInstance() = object : ZaltazaFlutterPlugin {
                override fun getVersion() = "1.0"
                override fun isFlutterBuiltIn() = true
                override fun getLKFlutter(from: String, callback: IGetDataCallback<ILKFlutter>) = callback.onError(ErrorResult("no engine"))
                override fun isInstalled() = true
                override fun isAutoUpdatePlugin() = false
                override fun install(cb: PluginInstallCallback) {}
                override fun installOrUpdatePluginIfNeed(cb: PluginInstallCallback?) {}
                override fun uninstall() {}
            }
        })
        LoginPreparer.prepare()

        // Each ApmAgent log message is an event name, a space and JSON. Matching on prefixes and
        // suffixes leaves room for other fields in between.
        val events = ShadowLog.getLogsForTag("ApmAgent").map { it.msg }
        assertTrue(events.any { it.startsWith("zaltaza_install_plugin {\"stage\":\"result\",\"success\":false}") && it.endsWith("{\"err_msg\":\"disk full\"}") })
        assertTrue(events.any { it.startsWith("zaltaza_load_lk_flutter {\"stage\":\"start\",\"from\":\"preload\"}") })
        assertTrue(events.any { it.startsWith("zaltaza_load_lk_flutter {\"stage\":\"result\",\"from\":\"preload\",\"success\":false}") })
    }
}
