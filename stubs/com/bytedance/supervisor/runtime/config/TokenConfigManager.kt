// Stand-in for the privacy supervisor SDK's token configuration (com.bytedance.supervisor.runtime.config):
// holds the per-token settings and the global switch that the program hands it; a token it holds
// no setting for is not valid and has no allowed atomic info.
package com.bytedance.supervisor.runtime.config

import com.bytedance.supervisor.token.Token

object TokenConfigManager {
    /** One token's setting: whether it is valid, whether it is restricted, its allowed atomic info. */
    class TokenConfig(val valid: Boolean, val restricted: Boolean, val atomicInfo: List<String>)

    @Volatile
    private var configs: Map<String, TokenConfig> = emptyMap()

    @Volatile
    private var disabled = false

    /** Replaces the whole configuration. */
    @JvmStatic
    fun update(disabled: Boolean, configs: Map<String, TokenConfig>) {
        this.disabled = disabled
        this.configs = configs.toMap()
    }

    @JvmStatic
    fun isTokenValid(token: Token): Boolean = configs[token.id]?.valid == true

    @JvmStatic
    fun isRestricted(token: Token): Boolean = configs[token.id]?.restricted == true

    @JvmStatic
    fun isDisabled(): Boolean = disabled

    @JvmStatic
    fun getAtomicInfoList(token: Token): List<String> = configs[token.id]?.atomicInfo.orEmpty()
}
