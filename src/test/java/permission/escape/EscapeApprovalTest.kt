/*
 * Checks the escape-approval requests. EscapeApprovalRepository fetches an approval rule and an
 * instance list and pairs them with the caller's arguments. The parsers turn bodies into beans or
 * null. CreateInstanceApi posts a create request whose body depends on an app setting and a caller
 * flag. AnsweringNetService is put in Koin as the NetService; each requester it hands out records
 * the request and answers from a map keyed by URL path. The first test calls no serve, so its
 * fetch is expected to end in the rule request's HTTP error.
 */
package permission.escape

import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.contract.NetService
import com.ss.android.lark.LarkApplication
import io.reactivex.Flowable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EscapeApprovalTest {

    /** A documents server that answers each path from the bodies given, and keeps the requests. */
    private class AnsweringNetService(private val answers: Map<String, String>) : NetService {
        /**
         * Every request passed to any requester, in call order; the last test reads their bodies
         * and methods.
         */
        val requests = mutableListOf<NetService.NetRequest>()

        /**
         * All five request methods share one answer, so the code under test may use any of them
         * and still be served.
         */
        private fun <T> requester(parser: NetService.NetResult<T>): NetService.Requester<T> = object : NetService.Requester<T> {
            private fun answer(request: NetService.NetRequest): Flowable<T> {
                requests.add(request)
                // The query string is cut off so answers are keyed by path alone. getValue throws
                // for a path missing from the map, and because it runs inside fromCallable the
                // Flowable ends in that error instead of the call throwing.
                val path = request.url.substringBefore('?')
                return Flowable.fromCallable { parser.parse(answers.getValue(path)) }
            }
            override fun execute(request: NetService.NetRequest): Flowable<T> = answer(request)
            override fun send(request: NetService.NetRequest): Flowable<T> = answer(request)
            override fun fetch(request: NetService.NetRequest): Flowable<T> = answer(request)
            override fun request(request: NetService.NetRequest): Flowable<T> = answer(request)
            override fun pull(request: NetService.NetRequest): Flowable<T> = answer(request)
        }

        /**
         * All four factory methods hand out the same kind of requester, whatever parser is passed.
         */
        override fun <T> withParser(parser: NetService.NetResult<T>): NetService.Requester<T> = requester(parser)
        override fun <T> withInterceptor(parser: NetService.NetResult<T>): NetService.Requester<T> = requester(parser)
        override fun <T> createPuller(parser: NetService.NetResult<T>): NetService.Requester<T> = requester(parser)
        override fun <T> create(parser: NetService.NetResult<T>): NetService.Requester<T> = requester(parser)
    }

    private fun serve(answers: Map<String, String>): AnsweringNetService {
        val server = AnsweringNetService(answers)
        // Registers the fake as the NetService single in Koin, where the code under test looks up
        // its network service.
        loadKoinModules(module { single<NetService> { server } })
        return server
    }

    @Test
    fun withoutAServerTheApprovalFetchEndsWithTheRuleRequestsError() {
        // The arguments are token, type, owner id, owner type, user name, wiki flag and perm type,
        // in that order, as the next test reads them back from the rule.
        val error = EscapeApprovalRepository.fetchEscapeApproval("doc1", 22, "u1", 0, "Ann", false, 1)
            .test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        assertTrue(error is NetService.HttpErrorException)
        assertEquals(503, (error as NetService.HttpErrorException).code)
        // The message ends with the rule's path and query, token=doc1&type=22, so the failing
        // request was the rule fetch.
        assertTrue(error.message!!.endsWith("/space/api/sec_label/escape_rule/approval/def?token=doc1&type=22"))
    }

    @Test
    fun theRuleAndInstancesAreJoinedWithTheCallersContext() {
        serve(mapOf(
            "/space/api/sec_label/escape_rule/approval/def" to
                """{"code":0,"data":{"approval_code":"A1","reviewers":[{"user_id":"r1","name":"Rae"}]}}""",
            "/space/api/sec_label/escape_rule/approval/instance/list" to
                """{"code":0,"data":{"instances":[{"instance_code":"i1","status":2}],"my_instance":{"instance_code":"i1"}}}"""
        ))
        // blockingFirst waits for the first joined pair, which is destructured into the rule and
        // the instance info.
        val (rule, info) = EscapeApprovalRepository.fetchEscapeApproval("doc1", 22, "u1", 3, "Ann", true, 1)
            .blockingFirst()
        // Runs the tasks posted to the main looper before the assertions.
        ShadowLooper.idleMainLooper()
        assertEquals("A1", rule.approvalDef.approvalCode)
        assertEquals("Rae", rule.approvalDef.reviewers!!.single().name)
        // The caller's seven arguments come back on the rule in the order they were passed.
        assertEquals(listOf("doc1", 22, "u1", 3, "Ann", true, 1),
            listOf(rule.token, rule.type, rule.ownerId, rule.ownerType, rule.userName, rule.isWikiV2, rule.permType))
        assertEquals(2, info.approvalList.instances!!.single().status)
        assertEquals("i1", info.approvalList.myInstance!!.instanceCode)
    }

    @Test
    fun aRuleAnswerWithAnErrorCodeFailsTheFetch() {
        serve(mapOf(
            "/space/api/sec_label/escape_rule/approval/def" to """{"code":4001,"data":{"approval_code":"A1"}}""",
            "/space/api/sec_label/escape_rule/approval/instance/list" to """{"code":0,"data":{}}"""
        ))
        // A rule body with code 4001 fails the whole fetch even though the instance list answers
        // with code 0; exactly one error arrives.
        val errors = EscapeApprovalRepository.fetchEscapeApproval("doc1", 22, "u1", 3, "Ann", true, 1)
            .test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors()
        assertEquals(1, errors.size)
    }

    @Test
    fun parsersGiveNullForErrorCodesAndBrokenBodies() {
        // A nonzero code, a body that is not JSON and a null body each give null, while
        // CreateInstanceParser also accepts a body that has no code field.
        assertNull(EscapeRuleParser().parse("""{"code":1,"data":{}}"""))
        assertNull(InstanceListParser().parse("not json"))
        assertNull(CreateInstanceParser().parse(null))
        assertEquals("i9", CreateInstanceParser().parse("""{"data":{"instance_code":"i9"}}""")!!.instanceCode)
    }

    @Test
    fun approversAreGrantedOnlyWhenTheSwitchAndTheCallerAskForIt() {
        val server = serve(mapOf(
            "/space/api/sec_label/escape_rule/approval/instance/create/" to """{"code":0,"data":{"instance_code":"i2"}}"""
        ))
        // Builds the permission update info sent as perm_req_param; owner u2 shows up in its
        // owners array.
        val info = CreateInstanceApi.createPermissionUpdateInfo("doc1", 22, true, "u2", 0, 4, false, 1)
        // First create runs with the switch still off, so even with the caller's flag true no
        // grant_approvers is sent.
        assertEquals("i2", CreateInstanceApi.createInstance("doc1", 22, "s", "why", 3, info, true).blockingFirst().instanceCode)
        // Turns the switch on through the app_settings preferences, which AppSettings reads, as
        // the next assertion confirms.
        LarkApplication.instance.getSharedPreferences("app_settings", 0).edit()
            .putBoolean("ccm.permission.secret_approval_def_v2", true).commit()
        assertTrue(AppSettings.instance.isEnabled("ccm.permission.secret_approval_def_v2"))
        // Switch on but caller flag false still sends no grant_approvers; only the third request,
        // with both on, carries it.
        CreateInstanceApi.createInstance("doc1", 22, "s", "why", 3, info, false).blockingFirst()
        CreateInstanceApi.createInstance("doc1", 22, "s", "why", 3, info, true).blockingFirst()

        val bodies = server.requests.map { JSONObject(it.body) }
        assertEquals(listOf(false, false, true), bodies.map { it.has("grant_approvers") })
        assertEquals(NetService.METHOD_POST, server.requests[0].method)
        // perm_req_param is a JSON string inside the body, and owners is a JSON array string
        // inside that, so each is parsed again.
        val sent = JSONObject(bodies[0].getString("perm_req_param"))
        assertEquals("u2", org.json.JSONArray(sent.getString("owners")).getJSONObject(0).getString("owner_id"))
        assertFalse(sent.getBoolean("notify_lark_v3"))
    }
}
