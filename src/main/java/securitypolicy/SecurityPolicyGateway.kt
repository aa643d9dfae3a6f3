package securitypolicy

import android.content.Context
import com.ss.android.lark.conditional.access.auth.v2.SecurityPolicyAuthManager
import com.ss.android.lark.conditional.access.traffic.RegulateDispatcher
import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyEvent
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel
import com.ss.android.lark.security.compliance.api.model.filepolicy.SecurityAction
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateCallback
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateConfig
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateLogInfo
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult

/**
 * 安全入口接口抽象.
 */
interface SecurityPolicyGateway {
    /**
     * 鉴权功能初始化.
     *
     * @param context context
     */
    fun init(context: Context)

    /**
     * 获取底层Client实例.
     *
     * @return 底层client实例
     */
    fun getAuthManager(): SecurityPolicyAuthManager

    /**
     * 规则验证.
     *
     * @param policyModel 待验证的规则
     * @param entity      实体
     * @param config      验证配置
     * @return 验证结果
     */
    fun validatePolicy(
        policyModel: PolicyModel?,
        entity: AuthEntity?,
        config: ValidateConfig?
    ): ValidateResult

    /**
     * 规则验证.
     *
     * @param polices  待验证的规则
     * @param entity   实体
     * @param config   验证配置
     * @param callback 异步验证结果回调
     */
    fun validatePolicies(
        polices: Array<PolicyModel?>?,
        entity: AuthEntity?,
        config: ValidateConfig?,
        callback: ValidateCallback?
    )

    /**
     * 处理Server下发的全量规则更新.
     *
     * @param policyModel 规则
     */
    @Deprecated("not recommended function")
    fun handlePolicyModel(policyModel: PolicyModel?)
    /**
     * 获取安全管控配置ttl超时时间
     *
     * @return ttl超时时间
     */
    fun getTimeout(): Long

    /**
     * 上传安全事件执行埋点日志
     *
     * @param logs 埋点日志列表
     */
    fun logValidateInfo(logs: List<ValidateLogInfo>?)

    /**
     * 注册安全事件监听
     *
     * @param listener 安全事件监听回调
     */
    fun setListener(listener: PolicyEvent?)

    /**
     * 检查管控规则是否已生效.
     *
     * @param policyModel PolicyModel
     * @return true:已生效，反之则false
     */
    fun isPolicyValid(policyModel: PolicyModel?): Boolean
    /**
     * 处理Server下发的复合安全事件
     *
     * @param securityActions 复合安全事件
     * @param from            管控来源
     */
    fun handleSecurityAction(
        securityActions: SecurityAction?,
        @RegulateDispatcher.ActionFrom from: String? = "BUSINESS"
    )
}
