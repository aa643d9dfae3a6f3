/*
 * Models each upload stage as one case of a sealed hierarchy, so a when over UploadState can cover
 * every case without an else branch.
 */
package upload.model

import com.valreria.evdanix.upload.sdk.api.model.AuthMode

sealed class UploadState {
    object Idle : UploadState()

    /**
     * Progress defaults to null, so this stage can be reported without a figure.
     */
    data class Preprocessing(val progress: Int? = null) : UploadState()

    data class CredentialPreparing(val authMode: AuthMode) : UploadState()

    /**
     * Uploading and Registering both carry the route in use.
     */
    data class Uploading(val progress: Int, val route: UploadRequestConfig) : UploadState()

    data class Registering(val remoteKey: String, val route: UploadRequestConfig) : UploadState()

    data class Success(val result: UploadResult) : UploadState()

    data class Failed(val error: UploadError) : UploadState()

    data class Cancelled(val reason: String) : UploadState()
}
