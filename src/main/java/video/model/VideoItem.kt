package video.model

import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONException
import org.json.JSONObject

/**
 * Video item model
 * Represents a video to be played with its metadata and configuration
 */
data class VideoItem(
    // Video identifiers
    val vid: String? = null,
    val jsonModel: String? = null,
    val playAuthToken: String? = null,
    val playDomain: String? = null,
    val preloadTaskKey: String? = null,

    // URLs
    val directUrl: String? = null,
    val localUrl: String? = null,
) {
    // Whether jsonModel has already been parsed into videoModel
    private var modelParsed = false
    /**
     * Parsed lazily from jsonModel on the first read and at most once, because modelParsed is set
     * even after a failure.
     */
    var videoModel: VideoModel? = null
        private set(value) {
            field = value
        }
        get() {
            // With a null jsonModel this returns whatever the private setter last stored.
            if (jsonModel != null && !modelParsed) {
                field = VideoModel()
                try {
                    val ref = VideoRef()
                    ref.extractFields(JSONObject(jsonModel))
                    field!!.setVideoRef(ref)
                } catch (e: JSONException) {
                    // Malformed JSON leaves videoModel null, and later reads never retry the
                    // parse.
                    field = null
                }
                modelParsed = true
            }
            return field
        }

    // Metadata
    var index: Int = 0
    var title: String? = null
    var subtitle: String? = null

    // Enable/disable for this item
    var enabled: Boolean = true

    // Priority
    var priority: Int = -1

    // Per-item configuration
    val config: PlayerConfig = PlayerConfig.create()

}
