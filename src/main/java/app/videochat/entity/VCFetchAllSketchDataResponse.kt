package app.videochat.entity

/**
 * The answer to fetching a meeting's sketch data: its version, whether it holds any sketch units,
 * and the response as encoded on the wire.
 */
class VCFetchAllSketchDataResponse(
    val version: Long,
    val hasSketchUnits: Boolean,
    val encodedData: ByteArray,
)
