/*
 * Exposes an upload's states as a flow and lets callers cancel it with a reason.
 */
package upload2

import com.valreria.evdanix.upload.sdk.api.model.CancelReason
import kotlinx.coroutines.flow.Flow
import upload.model.UploadState

interface UploadTask {
    val uploadEvents: Flow<UploadState>
    fun cancel(type: CancelReason): Boolean
}
