/*
 * Mutable ready flag with an optional reason and extras, created ready by default.
 */
package preload.task

/**
 * <p>
 * 描述操作就绪状态
 */
@Suppress("unused")
class ReadyState(
    /**
     * 标识就绪状态, true 就绪
     */
    var isReady: Boolean = true,
    /**
     * 标识原因
     */
    var reason: String? = null,
    /**
     * 用于存储扩展数据
     */
    var extras: Map<String, Any?>? = null
) {
    /**
     * Replaces all three fields, so omitting reason or extras clears them to null.
     */
    fun update(ready: Boolean, reason: String? = null, extras: Map<String, Any?>? = null) {
        isReady = ready
        this.reason = reason
        this.extras = extras
    }

    override fun toString(): String {
        return "ReadyState[isReady=$isReady, reason=$reason]"
    }
}
