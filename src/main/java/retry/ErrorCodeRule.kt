/*
 * Matches a non-null error code that exactly equals one listed code.
 */
package retry

/**
 * 处理完整错误码的规则
 */
class ErrorCodeRule(private val errorCodes: List<String>) : RetryRule {
    override fun matches(errorCode: String?): Boolean {
        return errorCode != null && errorCodes.contains(errorCode)
    }
}
