/*
 * Exposes one boolean read from SyvoRiaModule's service under a fixed key.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.system.open

import com.ss.android.lark.syvoria.SyvoRiaModule

/** The gate of the secret chat's optimized system-message cell (its text is built once a message). */
object SystemContentUtilV2 {
    private const val KEY_SECRET_RENDER_OPTIMIZE = "im.secret_chat.system_message.render_optimize"

    /**
     * Asked afresh on every access, with no caching here, so callers see whatever the service
     * reports at that moment.
     */
    val isSecretRenderOptimizeEnabled: Boolean
        get() = SyvoRiaModule.getSyvoRiaService().isEnable(KEY_SECRET_RENDER_OPTIMIZE)
}
