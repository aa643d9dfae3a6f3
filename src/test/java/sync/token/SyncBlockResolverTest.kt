/*
 * Tests how a synced block's source token is resolved. Online, the resolver asks the server and
 * stores the answer in a cache keyed by tenant and user. Offline, it answers from that cache or
 * gives an empty string. A fake network service records every request and parses a fixed body with
 * the request's own parser, so the tests can count server calls and choose the response. A user is
 * signed in before each test because the cache key depends on the account.
 */
package sync.token

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.resource4.CacheEntry
import cache.CacheManager
import com.bytedance.ee.bear.contract.AccountProvider
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.domain.BearUrl
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import io.reactivex.Flowable
import io.reactivex.subscribers.TestSubscriber
import lark.lifecycle.events.UserWithSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncBlockResolverTest {

    /** A server that answers every request with [body], read by the request's parser. */
    private class AnsweringNetService(private val body: String) : NetService {
        /**
         * Each request appends its URL and params here, so an empty list proves no request was
         * made.
         */
        val urls = mutableListOf<String>()
        /**
         * Every request style shares one answer, so the test works whichever one the resolver
         * calls. The body is parsed only when the flow is subscribed.
         */
        private fun <T> requester(parser: NetService.NetResult<T>) = object : NetService.Requester<T> {
            private fun answer(r: NetService.NetRequest): Flowable<T> {
                urls += r.url + "?" + r.params
                return Flowable.fromCallable { parser.parse(body) }
            }
            override fun execute(request: NetService.NetRequest) = answer(request)
            override fun send(request: NetService.NetRequest) = answer(request)
            override fun fetch(request: NetService.NetRequest) = answer(request)
            override fun request(request: NetService.NetRequest) = answer(request)
            override fun pull(request: NetService.NetRequest) = answer(request)
        }
        override fun <T> withParser(parser: NetService.NetResult<T>) = requester(parser)
        override fun <T> withInterceptor(parser: NetService.NetResult<T>) = requester(parser)
        override fun <T> createPuller(parser: NetService.NetResult<T>) = requester(parser)
        override fun <T> create(parser: NetService.NetResult<T>) = requester(parser)
    }

    private val accounts get() = KoinJavaComponent.get<AccountProvider>(AccountProvider::class.java)

    @Before
    fun signIn() {
        // Tenant t1 and user u1 form the prefix of the cache key t1_u1_sync_to_source that the
        // first test polls.
        val user = User().apply { tenantId = "t1" }
        (KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController)
            .switchTo(UserWithSession(user, UserSession("u1", "s1")))
    }

    /**
     * Marks the device as having no active network, so the resolver takes its offline path.
     */
    private fun offline() {
        val cm = LarkApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    /**
     * Waits up to five seconds for a value or an error, idling the main looper between checks
     * because delivery may be posted there. On timeout it returns the subscriber as it is, and the
     * caller's assertion then fails.
     */
    private fun <T> await(flow: Flowable<T>): TestSubscriber<T> {
        val sub = flow.test()
        val deadline = System.currentTimeMillis() + 5000
        while (sub.valueCount() == 0 && sub.errorCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return sub
    }

    // Job: a synced block's source token comes from the server and is kept for offline opens.
    @Test
    fun sourceTokenIsFetchedThenServedFromTheCacheOffline() {
        val net = AnsweringNetService("""{"code":0,"data":{"parent_doc_info":{"token":"src-1"}}}""")
        val doc = BearUrl("docx", "block-1")
        await(SyncBlockResolver().fetchSourceToken(accounts, net, doc)).assertValue("src-1")
        assertTrue(net.urls.single().contains("synced_block") && net.urls.single().contains("token=block-1"))

        // The cache entry is written apart from the emitted value, so the test polls for it before
        // going offline. Otherwise the offline read could run before the entry exists.
        val deadline = System.currentTimeMillis() + 5000
        while (CacheManager.getInstance().query("t1_u1_sync_to_source", "block-1", 0) == null &&
            System.currentTimeMillis() < deadline) Thread.sleep(10)
        offline()
        await(SyncBlockResolver().fetchSourceToken(accounts, net, doc)).assertValue("src-1")
        // Still one request: the offline answer came from the cache.
        assertEquals(1, net.urls.size)
    }

    @Test
    fun offlineWithoutACachedTokenOrADocumentTokenGivesEmpty() {
        offline()
        val net = AnsweringNetService("{}")
        await(SyncBlockResolver().fetchSourceToken(accounts, net, BearUrl("docx", "block-2"))).assertValue("")
        await(SyncBlockResolver().fetchSourceToken(accounts, net, BearUrl("docx", ""))).assertValue("")
        // another account's cached token is not read
        CacheManager.getInstance().insert(CacheEntry().apply { docId = "t2_u2_sync_to_source"; token = "block-2"; value = "x" })
        await(SyncBlockResolver().fetchSourceToken(accounts, net, BearUrl("docx", "block-2"))).assertValue("")
        assertTrue(net.urls.isEmpty())
    }

    @Test
    fun serverErrorCodeEndsTheFlowAndAnUnreadableBodyGivesEmpty() {
        // A non-zero code ends the flow with a ServerErrorException carrying that code. A zero
        // code with no data yields an empty token rather than an error.
        await(SyncBlockResolver().fetchSourceToken(accounts, AnsweringNetService("""{"code":4,"msg":"no"}"""), BearUrl("docx", "b")))
            .assertError { it is NetService.ServerErrorException && it.code == 4 }
        await(SyncBlockResolver().fetchSourceToken(accounts, AnsweringNetService("""{"code":0}"""), BearUrl("docx", "b")))
            .assertValue("")
    }
}
