/*
 * Decides whether a failed request with a given error code should be retried, using two rule lists
 * that are filled when the singleton is first used. Exact codes from the device's retry settings
 * become an allow rule, and prefixes become a block rule. Allow rules are checked before block
 * rules, and an unmatched code is retried.
 */
package retry

import audio.log.AudioTraceLogger
import service.ServiceHub

object RetryStrategyManager {

    private val blockRules = mutableListOf<RetryRule>()
    private val allowRules = mutableListOf<RetryRule>()

    /**
     * Missing device info or settings yield empty lists, so neither rule matches anything.
     */
    init {
        // 配置完整匹配的错误码
        val completeMatchErrorCodes =
            ServiceHub.asrDeviceInfo?.asrRetryStrategy?.completeMatchErrorCodes ?: emptyList()
        val errorCodeRule = ErrorCodeRule(completeMatchErrorCodes)
        addAllowRule(errorCodeRule)

        // 配置前缀匹配的错误码前缀
        val prefixMatchErrorCodes =
            ServiceHub.asrDeviceInfo?.asrRetryStrategy?.prefixMatchErrorCodes ?: emptyList()
        val prefixRule = PrefixRule(prefixMatchErrorCodes)
        addBlockRule(prefixRule)
    }

    fun addAllowRule(rule: RetryRule) {
        allowRules.add(rule)
    }

    fun addBlockRule(rule: RetryRule) {
        blockRules.add(rule)
    }

    /**
     * Example: with exact code E12 and prefix E1, E12 is retried through the allow rule, while E13
     * is blocked.
     */
    fun shouldRetry(errorCode: String?): Boolean {
        // A null or empty code skips all rules and is always retried.
        if (errorCode.isNullOrEmpty()) return true

        // 1. 优先检查允许列表
        if (allowRules.any { it.matches(errorCode) }) {
            AudioTraceLogger.infoMessage(
                "AsrClientRetryStrategyManager",
                "[shouldRetry] errorCode:${errorCode}, follow allow rules"
            )
            return true
        }

        // 2. 再检查阻止列表，一旦命中，直接返回 false
        if (blockRules.any { it.matches(errorCode) }) {
            AudioTraceLogger.infoMessage(
                "AsrClientRetryStrategyManager",
                "[shouldRetry] errorCode:${errorCode}, follow block rules"
            )
            return false
        }

        // 3. 如果两个列表都未命中，则返回 true
        return true
    }
}
