/*
 * Gson-mapped record of one policy calculation: its tenant, the active policies with their rule
 * group results, the request context, the start time, log id, policy type, effect, actions and
 * advice.
 */
package policy.evaluate

import com.google.gson.annotations.SerializedName

/**
 * Only tenantID, enablePolicies, contextParam and actions are declared nullable, so code reading
 * them must handle their absence.
 */
data class PolicyCalculateInfo(

    /**
     * 租户ID
     */
    @SerializedName("tenantID")
    val tenantID: String?,
    /**
     * 该主体所有激活的策略列表
     */
    @SerializedName("enablePolicies")
    val enablePolicies: MutableList<PolicyInfo>?,

    /**
     * 主体模板的请求参数
     */
    @SerializedName("contextParam")
    val contextParam: String?,

    /**
     * 计算起始时间
     */
    @SerializedName("evaluateTime")
    val evaluateTime: String,

    /**
     * 本次计算的唯一标识
     */
    @SerializedName("logid")
    val logid: String,

    /**
     * 策略类型
     */
    @SerializedName("policyType")
    val policyType: String,
    /**
     * 计算结果
     */
    @SerializedName("effect")
    val effect: String,
    /**
     * 待判定的行为 key 列表
     */
    @SerializedName("actions")
    val actions: MutableList<String>?,

    @SerializedName("advice")
    val advice: String

)
