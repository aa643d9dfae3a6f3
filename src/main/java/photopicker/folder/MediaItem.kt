package photopicker.folder

import com.valreria.photopicker.v2.impl.data.model.MediaType
import params.ParamsBase

/**
 * Represents a single media item
 * @param id media ID
 * @param uri content URI for accessing the media
 * @param type type of media
 * @param displayName file name
 * @param dateAdded time the media was added
 * @param path file path
 * @param mimeType MIME type of the file
 * @param size file size
 * @param duration duration of the media
 * @param width width in pixels
 * @param height height in pixels
 * @param dateModified time the file was last modified
 */
class MediaItem(
    val id: Long = 0,
    val uri: android.net.Uri = android.net.Uri.EMPTY,
    val type: MediaType = MediaType.IMAGE,
    private val displayName: String = "",
    val dateAdded: Long = -1,
    val path: String = "",
    val mimeType: String = "",
    val size: Long = 0,
    val duration: Long = 0,
    val width: Int = 0,
    val height: Int = 0,
    val dateModified: Long = 0,
) : ParamsBase() {

    /**
     * Returns every constructor field in declaration order, including the private displayName.
     */
    override fun getObjects(): Array<Any> {
        // A field added to the constructor but not listed here is left out of what ParamsBase
        // receives.
        return arrayOf(id, uri, type, displayName, dateAdded, path, mimeType, size, duration, width, height, dateModified)
    }
}
