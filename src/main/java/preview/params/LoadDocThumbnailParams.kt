/*
 * Holds the inputs for loading a document thumbnail: optional secret fields and an optional size
 * override.
 */
package preview.params

import android.util.Size

data class LoadDocThumbnailParams(
    val thumbnailUrl: String?,
    val docType: Int,
    val secretType: Int,
    val secretUrl: String?,
    val secretKey: String?,
    val secretNonce: String?,
    val overrideSize: Size?
)
