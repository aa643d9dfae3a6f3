/*
 * isNewRecallEnabled asks the SyvoRia service about this one key; nothing is cached here, so each
 * call asks afresh.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

import android.content.Context
import com.ss.android.lark.syvoria.SyvoRiaModule

/** The feature gate of the new recall cells (an urgent recalled reply shows as a system line). */
object RecallTalreRel {
    private const val KEY_NEW_RECALL = "im.chat.recall.new_cell"

    @JvmStatic
    fun isNewRecallEnabled(context: Context?): Boolean =
        SyvoRiaModule.getSyvoRiaService().isEnable(KEY_NEW_RECALL)
}
