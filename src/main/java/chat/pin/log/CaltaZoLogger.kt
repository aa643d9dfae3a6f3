/*
 * Writes info-level Android log lines under one tag at two points: when preview entities arrive
 * for a chat, and after conversion.
 */
package chat.pin.log

import android.util.Log
import com.ss.android.lark.export.entity.UrlCardPreviewEntity

/** Logs the chat pins' URL preview work. */
object CaltaZoLogger {
    private const val TAG = "CaltaZo"

    @JvmStatic
    fun logTemplatePackStart(chatId: String) {
        Log.i(TAG, "preview entities arrived, chat $chatId")
    }

    @JvmStatic
    fun logTemplatePatchResult(chatId: String, result: Map<String, UrlCardPreviewEntity>) {
        // Only the result map's keys are logged, not the entities.
        Log.i(TAG, "preview entities converted, chat $chatId: ${result.keys}")
    }
}
