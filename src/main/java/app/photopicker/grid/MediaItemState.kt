package app.photopicker.grid

import android.net.Uri
import photopicker.folder.MediaItem

/** A media item of the album's grid, keyed by its content uri, and its selection state. */
data class MediaItemState(val item: GridItem, val selected: Boolean = false)

/** The grid's entry of [media]; [index] is its content uri, which keys the selection. */
data class GridItem(val index: Uri, val media: MediaItem = MediaItem(uri = index))
