/*
 * Answers mode questions for a bot by mapping the configured mode through resolveMode and then
 * requiring enabled, so every check is false when disabled.
 */
package realtime.config

class SwitchPolicy(
    private val enabled: Boolean = false,
    private val mode: Int = 0,
    private val retryEnabled: Boolean = false,
    private val whitelist: List<String> = emptyList(),
) {
    /**
     * Example: mode 3, whitelist ["a"], botId "b" gives 2; a null or empty botId, or an empty
     * whitelist, keeps 3.
     */
    fun resolveMode(botId: String?): Int {
        if (whitelist.isNotEmpty() && !botId.isNullOrEmpty() && !whitelist.contains(botId)) {
            // 不在名单内时，模式 3 降级为模式 2
            return when (mode) {
                3 -> 2
                else -> mode
            }
        }
        return mode
    }
    fun isEnabled(): Boolean = enabled
    fun shouldSwitch(botId: String?): Boolean {
        val m = resolveMode(botId)
        return enabled && (m == 2 || m == 3)
    }
    fun isModeOneOrTwo(botId: String?): Boolean {
        val m = resolveMode(botId)
        return enabled && (m == 2 || m == 1)
    }
    /**
     * Off-list bots drop from 3 to 2, so they still pass shouldSwitch and isModeOneOrTwo but fail
     * this check.
     */
    fun isModeThree(botId: String?): Boolean {
        val m = resolveMode(botId)
        return enabled && m == 3
    }
    fun isEnabledForMode(botId: String?): Boolean {
        val m = resolveMode(botId)
        return enabled && m != 0
    }
}
