/*
 * Declares the shape shared by the TTS page's actions, plus two helpers they use. resultTo routes
 * a playback request's result to the controller, and token reads the page's document token.
 */
package app.tts.command

import android.content.Context
import com.bytedance.ee.bear.tts.TtsResult
import tts.playlist.TtsController
import tts.playlist.TtsResultCallback

/**
 * One action that the TTS player page asks for, run on the playlist's [TtsController] with the
 * page's parameters; returns whether the action could be run.
 */
interface TtsCommand {
    fun handleAction(context: Context?, controller: TtsController?, params: Map<String, Any>): Boolean
}

/** Hands the result of a playback request back to the controller, which handles results. */
internal fun resultTo(controller: TtsController) = object : TtsResultCallback {
    // Each call to resultTo makes a new callback bound to the given controller.
    override fun onTtsResult(item: TtsResult) {
        controller.onResult(item)
    }
}

/** The document token the page names, if any. */
internal fun Map<String, Any>.token(): String? = this["token"] as? String
