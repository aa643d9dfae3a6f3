/*
 * Turns protobuf byte metadata into VCByteMetadata: decode parses raw bytes with the generated
 * ADAPTER and hands the message to convert, which wraps what convertSketchData builds from the
 * sketch part. A null input at any stage yields null rather than an empty object.
 */
package sketch

import com.ss.android.lark.pb.videoconference.v1.ByteMetadata
import com.ss.android.lark.pb.videoconference.v1.InMeetingData
import com.ss.android.lark.pb.videoconference.v1.SketchData
import com.ss.android.vc.entity.VCByteMetadata
import com.ss.android.vc.entity.VCSketchMetadata
import java.io.IOException

class ByteMetadataConverter {
    private fun convertSketchData(sketchData: SketchData?): VCSketchMetadata? {
        val data = sketchData ?: return null
        // Transfer modes other than by-data and by-video, including null, map to UNKNOWN.
        val transferMode = when (data.sketch_transfer_mode) {
            InMeetingData.ScreenSharedData.SketchTransferMode.BY_DATA -> VCSketchMetadata.TransferMode.BY_DATA
            InMeetingData.ScreenSharedData.SketchTransferMode.BY_VIDEO -> VCSketchMetadata.TransferMode.BY_VIDEO
            else -> VCSketchMetadata.TransferMode.UNKNOWN
        }
        // Acks without a shape id are dropped, and a missing ack list gives an empty list, not
        // null.
        val shapeIds = data.ack_datas?.mapNotNull { it.shape_id } ?: emptyList()
        return VCSketchMetadata(transferMode, shapeIds)
    }

    fun convert(byteMetadata: ByteMetadata?): VCByteMetadata? {
        val metadata = byteMetadata ?: return null
        return VCByteMetadata(convertSketchData(metadata.sketch_data))
    }

    fun decode(byteMetadata: ByteArray?): VCByteMetadata? {
        val metadata = byteMetadata ?: return null
        return try {
            convert(ByteMetadata.ADAPTER.decode(metadata))
        } catch (e: IOException) {
            null
        }
    }
}
