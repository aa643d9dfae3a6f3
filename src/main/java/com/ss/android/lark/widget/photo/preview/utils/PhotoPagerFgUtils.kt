/*
 * Tells whether the gate for the resource-clean states is on. It asks the gate service on each
 * call, with false as the default, and caches nothing.
 */
package com.ss.android.lark.widget.photo.preview.utils

import com.ss.android.lark.syvoria.SyvoRiaModule

/** The photo preview's feature gates, asked of the gate service on each call. */
object PhotoPagerFgUtils {
    /** Gate of the resource-clean states (cleaned, regular delete, CSAM delete) in the preview. */
    const val QUARE_NEX_KEY = "messenger.image.quare_nex"

    @JvmStatic
    fun isQuareNexEnabled(): Boolean = SyvoRiaModule.getSyvoRiaService().isEnable(QUARE_NEX_KEY, false)
}
