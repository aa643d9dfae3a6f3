/*
 * Declares how the flow pages copy to a clipboard and gives the system clipboard as one
 * implementation.
 */
package com.valreria.platform.service

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** The host's clipboard: a copy is made under the privacy token of the call that copies. */
interface ClipBoardService {
    fun setPrimaryClip(context: Context, clip: ClipData, token: String)
}

/** The system clipboard. */
object SystemClipBoardService : ClipBoardService {
    /**
     * Uses the clipboard service of context, which replaces whatever clip it held.
     */
    override fun setPrimaryClip(context: Context, clip: ClipData, token: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
    }
}
