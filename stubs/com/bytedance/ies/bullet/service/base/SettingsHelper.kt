// Stand-in for the web container's settings helper (com.bytedance.ies.bullet.service.base): the
// container's remote settings. Here only the keyboard binding mode, which the app may set; 0 means
// a new layout listener per binding, 1 one shared listener, 2 one reusable listener per window.
package com.bytedance.ies.bullet.service.base

object SettingsHelper {
    @Volatile
    private var imeBindingMode: Int = 0

    @JvmStatic
    fun getImeBindingMode(): Int = imeBindingMode

    @JvmStatic
    fun setImeBindingMode(mode: Int) {
        imeBindingMode = mode
    }
}
