/*
 * Implements the conditional-access module by delegating to two places. No-permission prompts,
 * interceptor listeners and interception state go to the no-permission manager. Policy apply,
 * match, validation, logging and actions go to the security-policy gateway. init starts traffic
 * listening, the regulate dispatcher and the manager's setup unless conditional access is
 * disabled, and separately starts the policy provider unless settings disable it.
 * setSecurityCallback turns a file-policy request into a block-action query sent through the
 * custom display service.
 */
package security.policy2

import android.content.Context
import android.os.Bundle
import app.compliance3.getLscSettingConfig
import app.di.resolveApplication
import app.passport7.PassportService
import chat.security.FilePolicyRequest
import com.bytedance.lark.pb.security.v1.PolicyCenterMessageBlockActionKey
import com.bytedance.lark.pb.security.v1.QueryPolicyCenterResourceBlockActionRequest
import com.bytedance.lark.pb.security.v1.QueryPolicyCenterResourceBlockActionResponse
import com.norriren.component.openplatform.plugins.config.LKPluginConfig
import com.norriren.framework.callback.UICallbackExecutor
import com.ss.android.lark.component.appcontext.LarkAppContext
import com.ss.android.lark.conditional.access.display.CustomDisplayService
import com.ss.android.lark.conditional.access.nopermission.manager.NoPermissionModuleManager
import com.ss.android.lark.conditional.access.plugin.HandleSecurityActionPlugin
import com.ss.android.lark.conditional.access.traffic.PushRegulateReceiver
import com.ss.android.lark.conditional.access.traffic.RegulateDispatcher
import com.ss.android.lark.conditional.access.utils.FileAuthMonitor
import com.ss.android.lark.conditional.access.utils.NoPermissionType
import com.ss.android.lark.conditional.access.utils.isConditionAccessDisabled
import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyEvent
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel
import com.ss.android.lark.security.compliance.api.model.filepolicy.SecurityAction
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateCallback
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateConfig
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateLogInfo
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import io.reactivex.functions.Consumer
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton
import security.action.SecurityActionListener
import securitypolicy.SecurityPolicyProvider

/**
 * Singleton scope makes every resolution from the same injector share this instance, and with it
 * the injected manager and traffic receiver.
 */
@Singleton
class ConditionalAccessImpl @Inject constructor(
    private val noPermissionModuleManager: NoPermissionModuleManager,
    private val trafficManager: PushRegulateReceiver,
) : ConditionalAccess {

    companion object

    /**
     * Filled by field injection after the constructor runs; as with any lateinit, reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var dependency: PassportService

    /**
     * Resetting ends the manager's current interception through onInterceptComplete.
     */
    override fun reset() {
        noPermissionModuleManager.onInterceptComplete()
    }

    override fun addListener(listener: SecurityActionListener) {
        noPermissionModuleManager.addSecurityActionInterceptor(listener)
    }

    override fun removeListener(listener: SecurityActionListener) {
        noPermissionModuleManager.removeSecurityActionInterceptor(listener)
    }

    /**
     * Counts as syncing whenever the manager holds a current no-permission type, which is what
     * showNoPermission hands to it.
     */
    override fun isSyncing() = noPermissionModuleManager.currentType != null


    override fun applyPolicy(policyModel: PolicyModel) {
        SecurityPolicyProvider.getGateway().handlePolicyModel(policyModel)
    }

    override fun matchesPolicy(policyModel: PolicyModel): Boolean =
        SecurityPolicyProvider.getGateway().isPolicyValid(policyModel)

    override fun validatePolicy(
        policyModel: PolicyModel,
        authEntity: AuthEntity?,
        config: ValidateConfig?
    ): ValidateResult {
        return SecurityPolicyProvider.getGateway().validatePolicy(policyModel, authEntity, config)
    }

    /**
     * Whatever the gateway reports as its timeout is returned unchanged as the last validate time.
     */
    override fun getLastValidateTime(): Long {
        return SecurityPolicyProvider.getGateway().getTimeout()
    }

    override fun reportValidateLogs(logInfos: List<ValidateLogInfo>) {
        SecurityPolicyProvider.getGateway().logValidateInfo(logInfos)
    }

    /**
     * The Boolean is the manager's own result for setting this type with these params; nothing is
     * added here.
     */
    override fun showNoPermission(
        type: NoPermissionType,
        params: Bundle
    ): Boolean {
        return noPermissionModuleManager.setCurrentNoPermissionType(type, params)
    }

    override fun executeAction(securityAction: SecurityAction) {
        SecurityPolicyProvider.getGateway().handleSecurityAction(securityAction)
    }

    override fun getAllPluginConfigs(): List<LKPluginConfig> {
        // Builds a one-element list holding a config for the security-action plugin; the !! means
        // a null from build() throws NullPointerException here instead of adding null.
        val configs = LinkedList<LKPluginConfig>()
        val config = LKPluginConfig.Builder()
            .plugin(HandleSecurityActionPlugin())
            .build()!!
        configs.add(config)
        return configs
    }

    override fun getSecurityIntentTag(): String {
        // The same constant tag is returned on every call, with no dependence on state.
        return "can_be_covered"
    }

    /**
     * Each call goes to the gateway with a copy of the caller's array, so the gateway never holds
     * the caller's array object.
     */
    override fun validatePolicies(
        policyModel: Array<PolicyModel>,
        authEntity: AuthEntity?,
        config: ValidateConfig?,
        callback: ValidateCallback
    ) {
        // The array is spread into a new one, so an empty array passes no policies.
        SecurityPolicyProvider.getGateway().validatePolicies(
            arrayOf(*policyModel),
            entity = authEntity,
            config = config,
            callback = callback
        )
    }

    override fun setPolicyListener(listener: PolicyEvent) {
        SecurityPolicyProvider.getGateway().setListener(listener)
    }

    override fun init(application: Context) {
        //设置管控的开关
        if (isConditionAccessDisabled()) {
            ScsLogger.info("SecurityPolicy_ConditionalAccessImpl", "ConditionAccess init intercept")
        } else {
            trafficManager.startListening()
            RegulateDispatcher.initialize()
            // Manager setup is posted to the UI callback executor, with initialize ahead of
            // maybeRestoreInterception so any restore runs on an initialized manager.
            UICallbackExecutor.execute {
                noPermissionModuleManager.initialize()
                noPermissionModuleManager.maybeRestoreInterception()
            }
        }

        //初始化安全策略组件
        if (!getLscSettingConfig().isSecurityPolicyDisabled()) {
            SecurityPolicyProvider.initialize(application)
        }
        // The done log and the hit-scope report run on every init, whichever branches were taken.
        ScsLogger.info("SecurityPolicy_ConditionalAccessImpl", "ConditionalAccessModule init, done");
        FileAuthMonitor.reportHitUserScope(FileAuthMonitor.AccessControlScene.ModuleInit)
    }

    override fun setSecurityCallback(request: FilePolicyRequest) {
        // The display service is resolved again on each call, not stored.
        val service = LarkAppContext.getInstance().context.resolveApplication(CustomDisplayService::class.java)
        // Scope comes from the request's entity type and the biz of its domain; each message key
        // field below becomes null when request.key is null.
        val requestBuilder: QueryPolicyCenterResourceBlockActionRequest.Builder = QueryPolicyCenterResourceBlockActionRequest.Builder()
            .setScopeEntityType(request.entityType)
            .setScopeEntityDomain(request.bizDomain.biz)
        val securityMs = PolicyCenterMessageBlockActionKey.Builder().apply {
            msgId(request.key?.msgId)
            cid(request.key?.conversationId)
            senderId(request.key?.senderId)
            chatId(request.key?.chatId)
        }

        // Both the response and any error go to consumers that ignore them; passing an error
        // consumer keeps RxJava from sending a failure to its global error handler.
        service.queryResourceBlockAction(requestBuilder.setMessageBlockActionKey(securityMs.build()))
            .subscribe(ResourceBlockResponseConsumer, ThrowableConsumer)
    }

    /**
     * Enabled means the manager reports it is intercepting.
     */
    override fun isEnabled() = noPermissionModuleManager.isIntercepting()

    /**
     * One stateless object serves every query, and it discards each response it receives.
     */
    private object ResourceBlockResponseConsumer: Consumer<QueryPolicyCenterResourceBlockActionResponse> {
        override fun accept(t: QueryPolicyCenterResourceBlockActionResponse) {
        }
    }

    /**
     * One shared object receives every query failure and discards it.
     */
    private object ThrowableConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }

    }

}
