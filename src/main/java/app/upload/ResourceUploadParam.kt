/*
 * Carries one upload's data type, scene and uploader id, together with the resource part holding
 * the resource-center switch and the file's identifier.
 */
package app.upload

import com.valreria.platform.model.upload.UploadDataType

/** One resource upload as the upload flow passes it on. */
class ResourceUploadParam(
    val dataType: UploadDataType,
    val scene: String?,
    val uploaderIdentifier: String?,
    val resourceUploadParam: Resource,
) {
    /** The resource side: whether the resource center takes it, and the file being sent. */
    data class Resource(val resourceCenterEnabled: Boolean, val uplinkFileEntity: UplinkFileEntity?)

    data class UplinkFileEntity(val fileIdentifier: String?)
}
