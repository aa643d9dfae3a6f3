/*
 * Plain JUnit tests for sketch message converters. ByteMetadataConverter turns encoded or already
 * parsed ByteMetadata into sketch metadata, mapping the transfer mode and dropping null
 * acknowledged shape ids. SketchEncoder wraps an encoded fetch response with a version and a flag
 * for whether it has units. SketchDataResponseConverter turns the response into a model, unit by
 * unit.
 */
package sketch

import com.ss.android.lark.pb.videochat_sketch.FetchAllSketchDataResponse
import com.ss.android.lark.pb.videochat_sketch.SketchDataUnit
import com.ss.android.lark.pb.videoconference.v1.ByteMetadata
import com.ss.android.lark.pb.videoconference.v1.InMeetingData
import com.ss.android.lark.pb.videoconference.v1.SketchAckData
import com.ss.android.lark.pb.videoconference.v1.SketchData
import com.ss.android.vc.entity.VCSketchMetadata
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SketchConvertersTest {
    @Test
    fun byteMetadataIsReadFromTheWireWithItsModeAndAcknowledgedShapes() {
        val bytes = ByteMetadata.ADAPTER.encode(
            ByteMetadata(SketchData(InMeetingData.ScreenSharedData.SketchTransferMode.BY_VIDEO, listOf(SketchAckData("s1"), SketchAckData(null), SketchAckData("s2"))))
        )
        val metadata = ByteMetadataConverter().decode(bytes)!!.sketchMetadata!!
        assertEquals(VCSketchMetadata.TransferMode.BY_VIDEO, metadata.transferMode)
        // The null id in the middle is dropped, so three acks give two ids, in order.
        assertEquals(listOf("s1", "s2"), metadata.ackShapeIds)

        val noMode = ByteMetadataConverter().convert(ByteMetadata(SketchData(null, emptyList())))!!.sketchMetadata!!
        // A missing mode maps to UNKNOWN rather than null.
        assertEquals(VCSketchMetadata.TransferMode.UNKNOWN, noMode.transferMode)
        // Bytes that fail to parse give null instead of an exception.
        assertNull(ByteMetadataConverter().decode(byteArrayOf(0x0a, 0x7f)))
    }

    @Test
    fun theFetchedSketchIsWrappedWithItsVersionAndConvertedUnitByUnit() {
        val response = FetchAllSketchDataResponse(7, null, listOf(SketchDataUnit("shape", 2, 5, ByteString.of(1, 2))))
        val wrapped = SketchEncoder().decode(FetchAllSketchDataResponse.ADAPTER.encode(response))!!
        // The wrapper's version is 0 although the response was built with 7; that 7 reappears as
        // currentStep after conversion.
        assertEquals(0L, wrapped.version)
        assertTrue(wrapped.hasSketchUnits)
        // An empty unit list makes hasSketchUnits false.
        assertFalse(SketchEncoder().encode(FetchAllSketchDataResponse(null, 3, emptyList()))!!.hasSketchUnits)

        val model = SketchDataResponseConverter().convert(FetchAllSketchDataResponse.ADAPTER.decode(wrapped.encodedData))!!
        assertEquals(7L, model.currentStep)
        val unit = model.sketchUnits!!.single()
        // shapeType stays an Int while step comes back as a Long.
        assertEquals(listOf("shape", 2, 5L), listOf(unit.shapeId, unit.shapeType, unit.step))
        // A null response converts to null.
        assertNull(SketchDataResponseConverter().convert(null))
    }
}
