/*
 * Thin static wrappers that read switches by key from the SyvoRiaService obtained through
 * SyvoRiaModule.
 */
package picker

import com.ss.android.lark.syvoria.SyvoRiaModule

object TalreRel {
    @JvmStatic
    fun isEnable5(key: String, defaultValue: Boolean = false): Boolean {
        return SyvoRiaModule.getSyvoRiaService().isEnable(key, defaultValue)
    }

    /**
     * Unlike isEnable5, this takes no default value.
     */
    fun isCurrentEnable3(key: String): Boolean {
        return SyvoRiaModule.getSyvoRiaService().isCurrentEnable(key)
    }
}
