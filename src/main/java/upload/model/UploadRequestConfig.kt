/*
 * Describes an upload route: auth mode, engine type, resumability, multipart and compression
 * flags, and scene. multipart and compressed are private, so outside code reaches them only
 * through getObjects, which lists all six in constructor order.
 */
package upload.model

import com.valreria.evdanix.upload.sdk.api.model.AuthMode
import com.valreria.evdanix.upload.sdk.api.model.UploadEngineType
import com.valreria.evdanix.upload.sdk.api.model.UploadScene
import params.ParamsBase

class UploadRequestConfig(
    val authMode: AuthMode,
    val engineType: UploadEngineType,
    val isResumable: Boolean,
    private val multipart: Boolean,
    private val compressed: Boolean,
    val uploadScene: UploadScene
) : ParamsBase() {
    override fun getObjects(): Array<Any?> =
        arrayOf(authMode, engineType, isResumable, multipart, compressed, uploadScene)

}
