package photopicker.folder

import com.valreria.photopicker.v2.impl.model.MediaTab

/**
 * Represents a folder containing media items
 * @param id Folder ID
 * @param name Display name of the folder
 * @param coverUri Cover URI for the folder
 * @param mediaCount Total number of media items in the folder
 * @param mediaCountMap Number of media items per tab
 * @param mediaItemsMap Media items per tab
 */
data class MediaFolder(
    val id: Long,
    val name: String,
    val coverUri: android.net.Uri?,
    val mediaCount: Int,
    val mediaCountMap: Map<MediaTab, Int>,
    val mediaItemsMap: Map<MediaTab, List<MediaItem>>,
)
