/*
 * Routes taps on artifact cards whose message's ext carries the connector value. Such a card opens
 * its link through an ACTION_VIEW intent, and the tap always counts as handled, so the caller's
 * own open path is skipped. Every other card gets false and is left to the caller.
 */
package com.valreria.platform.service

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ArtifactBlock

/**
 * Artifacts made through the messenger's connector: their message says so in its ext
 * ([EXT_CONNECTOR] is [CONNECTOR_LARK]); the document lives in the messenger, so a tap opens its link there
 * and the app's own tables pages neither prefetch nor open it.
 */
object LarkConnectorArtifactService {
    const val EXT_CONNECTOR = "artifact_connector"
    const val CONNECTOR_LARK = "lark"

    /**
     * Only an exact match of the ext value counts. A message without ext, or whose ext lacks the
     * key, is not a connector artifact.
     */
    fun isLarkConnectorArtifact(message: Message): Boolean =
        message.ext?.get(EXT_CONNECTOR) == CONNECTOR_LARK

    /**
     * Opens [artifact]'s link when it is such a connector artifact; true when the tap is handled
     * here (also when the link can't be opened: it is not the app's to open).
     */
    fun tryOpen(context: Context, message: Message, artifact: ArtifactBlock): Boolean {
        if (!isLarkConnectorArtifact(message)) return false
        // A missing or blank link still returns true, so the tap is consumed without anything
        // opening.
        val url = artifact.url?.takeIf { it.isNotBlank() } ?: return true
        // NEW_TASK lets the intent start from any context, such as the application, which Android
        // requires when the context is not an activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            android.util.Log.w("LarkConnectorArtifact", "no app opens $url", e)
        }
        return true
    }
}
