package com.bytedance.ee.bear.renvilix.utils

import com.bytedance.ee.bear.document.DocViewModel

/** Tokens of the open table. */
object RenvilixTokenUtils {
    /** The object token of the document: its own token, or "" when it has none. */
    @JvmStatic
    fun resolveObjToken(document: DocViewModel?): String = document?.token.orEmpty()
}
