/*
 * Declares a one-method callback receiving preview entities keyed by string.
 */
package url.preview

import com.ss.android.lark.export.entity.UrlCardPreviewEntity

interface UrlPreviewCallback {
    fun onResult(previewMap: Map<String, UrlCardPreviewEntity>)
}
