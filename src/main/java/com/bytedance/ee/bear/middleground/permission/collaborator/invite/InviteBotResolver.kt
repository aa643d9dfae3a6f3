/*
 * Maps a document type to the string resource for its bot name. Type 28 gets its own name, and
 * every other type, including unknown ones, falls back to the default.
 */
package com.bytedance.ee.bear.middleground.permission.collaborator.invite

import androidx.annotation.StringRes
import com.bytedance.ee.bear.middleground.permission.R

/**
 * The bot that acts for a kind of document when its owner changes: the minutes' assistant for
 * minutes (type 28), the documents' assistant for the rest.
 */
object InviteBotResolver {
    @JvmStatic
    @StringRes
    fun getBotNameRes(type: Int): Int = when (type) {
        28 -> R.string.LarkCCM_Docs_MinutesBot_Name
        else -> R.string.LarkCCM_Docs_DocsBot_Name
    }
}
