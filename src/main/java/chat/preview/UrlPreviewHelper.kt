/*
 * applyCardPreview only writes an info log. A null entity logs that there is no card; otherwise it
 * logs the preview id and build time. A missing inline entity or id prints as null.
 */
package chat.preview

import com.ss.android.lark.export.entity.UrlCardPreviewEntity
import com.ss.android.lark.log.Log

/** Helpers for the URL cards a chat shows. */
object UrlPreviewHelper {
    private const val TAG = "UrlPreviewHelper"

    /** Notes that the card of [entity] is shown, with the time its component tree took to build. */
    @JvmStatic
    fun applyCardPreview(entity: UrlCardPreviewEntity?, from: String) {
        if (entity == null) {
            Log.i(TAG, "$from no card")
            return
        }
        Log.i(TAG, "$from preview ${entity.getInlineEntity()?.getPreviewId()} built in ${entity.getComponentTreeTime()} ms")
    }
}
