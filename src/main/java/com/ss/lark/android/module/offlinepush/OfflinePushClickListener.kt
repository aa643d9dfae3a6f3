package com.ss.lark.android.module.offlinepush

import android.content.Context

/** Opens a clicked offline push with the registered handlers ([OfflinePushHandlers]). */
class OfflinePushClickListener {
    /** True when a handler took the push. */
    fun onClick(context: Context, content: String, extraStr: String): Boolean =
        OfflinePushHandlers.dispatch(context, content, extraStr)
}
