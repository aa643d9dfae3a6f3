package app.valnolia

/**
 * The edits made to a voice, reported with its change: the voices mixed into it with their shares,
 * pitch and speech rate in tenths (10 is the voice's own), the style, and the position of the voice
 * the user clicked (from 0).
 */
class VoiceEditInfo(
    val mixList: List<VoiceMixItem>? = null,
    val pitchF64: Double = 10.0,
    val speechRateF64: Double = 10.0,
    val styleId: String? = null,
    val clickPosition: Long? = null,
)
