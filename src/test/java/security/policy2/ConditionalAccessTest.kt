/*
 * Exercises the conditional access object from ConditionalAccessHolder. Policies applied to it
 * deny their points, no-permission interceptions persist until reset, pushed and plugin-requested
 * security actions are carried out, and the policy center query ends in an error. Most tests read
 * toasts through ShadowToast to see what the user was told. The interception tests call reset
 * before they end.
 */
package security.policy2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Looper
import app.compliance3.LSC_SETTING_KEY
import app.compliance3.LSC_SETTING_PREFS
import chat.security.FilePolicyRequest
import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.security.v1.QueryPolicyCenterResourceBlockActionRequest
import com.norriren.framework.apiplugin.LKEvent
import com.ss.android.lark.R
import com.ss.android.lark.conditional.access.auth.v2.SecurityPolicyAuthManager
import com.ss.android.lark.conditional.access.display.CustomDisplayService
import com.ss.android.lark.conditional.access.nopermission.manager.NoPermissionModuleManager
import com.ss.android.lark.conditional.access.plugin.HandleSecurityActionPlugin
import com.ss.android.lark.conditional.access.traffic.PushRegulateReceiver
import com.ss.android.lark.conditional.access.utils.NoPermissionType
import com.ss.android.lark.sdk.PushManager2
import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateConfig
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import security.mock.MockConditionalAccessApi

@RunWith(RobolectricTestRunner::class)
class ConditionalAccessTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks the holder again.
     */
    private val access get() = ConditionalAccessHolder.getConditionalAccess()
    /**
     * The text shown when a policy or fallback action restricts the user without custom content.
     */
    private fun restricted() = app.getString(R.string.security_policy_restricted)

    @Test
    fun aPolicyHandedDownDeniesItsPointAndTellsTheUser() {
        var updates = 0
        // The listener counts policy updates; applyPolicy calls it exactly once.
        access.setPolicyListener { updates++ }
        val file = PolicyModel("file_download_1", AuthEntity("FILE"))
        // Before any policy is applied, the point is allowed and matchesPolicy is false.
        assertTrue(access.validatePolicy(file, null, null).isAllow())
        assertFalse(access.matchesPolicy(file))

        access.applyPolicy(file)
        assertEquals(1, updates)
        assertTrue(access.matchesPolicy(file))
        // With null entity and config, the applied policy denies and the user is told with the
        // restricted toast.
        val denied = access.validatePolicy(file, null, null)
        assertEquals(ValidateResult.Result.DENY, denied.result)
        assertEquals(restricted(), ShadowToast.getTextOfLatestToast())
        // the policy covers files only
        assertTrue(access.validatePolicy(file, AuthEntity("DOC"), null).isAllow())
    }

    @Test
    fun policiesAreAnsweredInOrderAndTheConfigMayKeepTheActionsBack() {
        val denied = PolicyModel("file_preview_2")
        access.applyPolicy(denied)
        // ignoreSecurityOperate still denies but keeps the toast back.
        val quiet = ValidateConfig(ignoreSecurityOperate = true)
        assertFalse(access.validatePolicy(denied, null, quiet).isAllow())
        assertNull(ShadowToast.getTextOfLatestToast())

        var results: List<ValidateResult>? = null
        // Results come back through the callback in array order: the applied policy denies, and
        // file_share_2, never applied, is allowed. An empty array gives an empty list.
        access.validatePolicies(arrayOf(denied, PolicyModel("file_share_2")), null, quiet) { results = it }
        assertEquals(listOf(ValidateResult.Result.DENY, ValidateResult.Result.ALLOW), results!!.map { it.result })
        access.validatePolicies(arrayOf(), null, quiet) { results = it }
        assertTrue(results!!.isEmpty())
    }

    @Test
    fun aPolicyLapsesAfterItsTimeToLive() {
        val policy = PolicyModel("file_copy_3")
        // A ttl of 0 makes an updated policy invalid at once, while the default ttl keeps it
        // valid.
        val lapsed = SecurityPolicyAuthManager(ttl = 0).apply { updatePolicy(policy) }
        assertFalse(lapsed.isPolicyValid(policy))
        assertTrue(SecurityPolicyAuthManager().apply { updatePolicy(policy) }.isPolicyValid(policy))
        assertEquals(SecurityPolicyAuthManager.DEFAULT_TTL, access.getLastValidateTime())
    }

    @Test
    fun noPermissionInterceptsUntilResetAndListenersMayTakeItOver() {
        // The first interception returns true, enables access control, starts syncing and toasts.
        // A second of the same type returns false while it is still pending.
        assertTrue(access.showNoPermission(NoPermissionType.MFA, Bundle()))
        assertTrue(access.isEnabled())
        assertTrue(access.isSyncing())
        assertEquals(app.getString(R.string.conditional_access_no_permission), ShadowToast.getTextOfLatestToast())
        assertFalse(access.showNoPermission(NoPermissionType.MFA, Bundle()))

        val seen = mutableListOf<NoPermissionType>()
        // With a listener added, the listener receives the type and no further toast is shown, so
        // the count stays 1.
        val listener = security.action.SecurityActionListener { type, _ -> seen.add(type) }
        access.addListener(listener)
        assertTrue(access.showNoPermission(NoPermissionType.DEVICE_STATE, Bundle()))
        assertEquals(listOf(NoPermissionType.DEVICE_STATE), seen)
        assertEquals(1, ShadowToast.shownToastCount())

        // reset disables access control. After removing the listener, a new interception no longer
        // reaches it.
        access.reset()
        assertFalse(access.isEnabled())
        access.removeListener(listener)
        access.showNoPermission(NoPermissionType.NETWORK, Bundle())
        assertEquals(1, seen.size)
        access.reset()
    }

    @Test
    fun anUnresolvedInterceptionComesBackAtTheNextStartUnlessAccessControlIsOff() {
        // Leaves a DEVICE_OWNER interception unresolved for the restarts below.
        access.showNoPermission(NoPermissionType.DEVICE_OWNER, Bundle())

        // A fresh manager and impl stand in for a new start. init runs against the app, and the
        // main looper is idled so any posted restore has run before the manager is read.
        fun restart(): NoPermissionModuleManager {
            val manager = NoPermissionModuleManager(app)
            ConditionalAccessImpl(manager, PushRegulateReceiver()).init(app)
            shadowOf(Looper.getMainLooper()).idle()
            return manager
        }
        assertEquals(NoPermissionType.DEVICE_OWNER, restart().currentType)

        // With conditionAccessDisabled set, a new start does not restore the interception.
        app.getSharedPreferences(LSC_SETTING_PREFS, Context.MODE_PRIVATE).edit()
            .putString(LSC_SETTING_KEY, """{"conditionAccessDisabled":true}""").commit()
        assertFalse(restart().isIntercepting())

        // Once reset and with the setting cleared, there is nothing left to restore.
        access.reset()
        app.getSharedPreferences(LSC_SETTING_PREFS, Context.MODE_PRIVATE).edit().clear().commit()
        assertFalse(restart().isIntercepting())
    }

    @Test
    fun aPushedSecurityActionIsCarriedOut() {
        val push = """{"name":"UNIVERSAL_FALLBACK_COMMON","params":{"securityCustomizedContent":"Ask IT"}}"""
        // The push body is the action's JSON as bytes; onPush returns true and the fallback action
        // shows its custom text.
        assertTrue(PushManager2.getInstance().onPush(Command.PUSH_SECURITY_REGULATE_ACTION, push.toByteArray(), "p1"))
        assertEquals("Ask IT", ShadowToast.getTextOfLatestToast())

        // A body that is not JSON shows nothing new, so the toast count stays 1.
        PushManager2.getInstance().onPush(Command.PUSH_SECURITY_REGULATE_ACTION, "not json".toByteArray(), "p2")
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun thePluginCarriesOutTheActionThatAPageAsksFor() {
        // Exactly one plugin config is expected, and its plugin is the security action handler.
        val plugin = access.getAllPluginConfigs().single().plugin as HandleSecurityActionPlugin
        val event = { name: String, action: String ->
            LKEvent.Builder().setName(name).setParams(JSONObject().put("name", action)).build()
        }
        // An event with another API name, or with this API but an empty action name, returns false
        // and shows no toast. A known action under this API returns true and shows the restricted
        // text.
        assertFalse(plugin.handle(event("openDocument", "UNIVERSAL_FALLBACK_COMMON")))
        assertFalse(plugin.handle(event(HandleSecurityActionPlugin.API_NAME, "")))
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(plugin.handle(event(HandleSecurityActionPlugin.API_NAME, "UNIVERSAL_FALLBACK_COMMON")))
        assertEquals(restricted(), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePolicyCenterQueryEndsWithTheNoServerError() {
        // Request for an IM message, keyed by message, conversation, user and chat ids.
        val request = FilePolicyRequest(
            "IM_MSG", FilePolicyRequest.BizDomain.IM, FilePolicyRequest.MessageKey("m1", "c1", "u1", "chat1")
        )
        // the answer is not waited for, and the error is taken
        access.setSecurityCallback(request)

        val query = QueryPolicyCenterResourceBlockActionRequest.Builder().setScopeEntityType("IM_MSG")
        // test() subscribes and collects the stream's events; exactly one error is expected, with
        // 503 in its message.
        val error = CustomDisplayService().queryResourceBlockAction(query).test().errors().single()
        assertTrue(error.message!!.contains("503"))
    }

    @Test
    fun theAllowingMockRefusesToRunInADebugBuild() {
        // With the debuggable flag set, constructing the mock must throw a RuntimeException. After
        // the flag is cleared, the mock allows any policy.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        try {
            MockConditionalAccessApi()
            fail()
        } catch (expected: RuntimeException) {
        }
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertTrue(MockConditionalAccessApi().validatePolicy(PolicyModel("file_download_9"), null, null).isAllow())
    }
}
