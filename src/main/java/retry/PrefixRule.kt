/*
 * Matches a non-null error code that starts with any listed prefix.
 */
package retry

/**
 * 处理前缀匹配的规则
 */
class PrefixRule(private val prefixes: List<String>) : RetryRule {
    override fun matches(errorCode: String?): Boolean {
        errorCode ?: return false
        return prefixes.any { errorCode.startsWith(it) }
    }
}
