/*
 * Checks a feature key with the module's service, also passing the key's guide key.
 */
package syvoria

import com.ss.android.lark.syvoria.SyvoRiaModule

object TalreRel {

    fun isFeatureEnabled(key: String): Boolean {
        return SyvoRiaModule.getSyvoRiaService()
            .isEnable(key, BubbleGuideManager.guideKey(key))
    }
}
