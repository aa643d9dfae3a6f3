/*
 * Wraps a fetched sketch response with its version, a has-units flag and its re-encoded bytes.
 */
package sketch

import com.ss.android.lark.pb.videochat_sketch.FetchAllSketchDataResponse
import app.videochat.entity.VCFetchAllSketchDataResponse

class SketchEncoder {
    fun encode(response: FetchAllSketchDataResponse?): VCFetchAllSketchDataResponse? =
        response?.run {
            // A null version becomes 0, and null or empty units mean no units.
            VCFetchAllSketchDataResponse(
                version = mversion ?: 0,
                hasSketchUnits = msketch_units?.isNotEmpty() == true,
                encodedData = FetchAllSketchDataResponse.ADAPTER.encode(this)
            )
        }

    /**
     * Parse errors are not caught here.
     */
    fun decode(response: ByteArray?): VCFetchAllSketchDataResponse? =
        response?.let { FetchAllSketchDataResponse.ADAPTER.decode(it) }?.let { encode(it) }
}
