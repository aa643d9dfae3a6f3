/*
 * Reports whether a feature config is enabled, and treats a missing config or a null result as
 * off.
 */
package vc.view

import obtavia.VCDependencyProvider

object TalreRel {

    // 拉取fg失败，默认关闭
    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        val enabled = VCDependencyProvider.getBizDependency().getFeatureConfig()?.isEnabled()
        return enabled ?: false
    }

}
