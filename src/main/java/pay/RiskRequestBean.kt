/*
 * Carries a sign info request's risk inputs as read-only values set once at construction. Only
 * merchantId has no default; invokeFlag defaults to false and the rest to null.
 */
package pay

/**
 * What a sign info request needs for its risk info: the merchant, the caller's risk param, the
 * order's params (JSON text with the calling "package"), the caller's own risk info, whether the
 * caller invoked the payment itself, the calling package's name and the process info (JSON text).
 */
class RiskRequestBean(
    private val merchantId: String?,
    private val riskParam: String? = null,
    private val params: String? = null,
    private val callerRiskInfo: String? = null,
    private val invokeFlag: Boolean = false,
    private val packageName: String? = null,
    private val processInfo: String? = null,
) {
    /**
     * The accessors are plain functions, so Java and Kotlin both call them as merchantId() and so
     * on.
     */
    fun merchantId(): String? = merchantId

    fun riskParam(): String? = riskParam

    fun params(): String? = params

    fun callerRiskInfo(): String? = callerRiskInfo

    fun invokeFlag(): Boolean = invokeFlag

    fun packageName(): String? = packageName

    fun processInfo(): String? = processInfo
}
