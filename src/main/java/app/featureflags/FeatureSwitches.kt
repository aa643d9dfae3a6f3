package app.featureflags

import com.ss.android.lark.syvoria.SyvoRiaModule

/** Whether a feature gate is on, as the program's gate service answers it. */
object FeatureSwitches {
    @JvmStatic
    fun isEnabled(key: String): Boolean = SyvoRiaModule.getSyvoRiaService().isEnable(key)
}
