/*
 * Keeps the album gallery's state across configuration changes: its opening config, the loaded
 * images and the grid's selection. loadMedia posts the whole image list to media at once. An
 * opening selection is stored by setInitialSelection and stays pending until
 * restoreInitialSelection copies it into the selection manager, so callers check the pending flag
 * and restore once the media are there.
 */
package com.valreria.photopicker.v2.impl.viewmodel

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.photopicker.grid.GridItem
import app.photopicker.grid.MediaItemState
import photopicker.folder.MediaItem

/**
 * The album gallery's state: how it opened ([uiConfig]), the media it shows, the selection and
 * the selection it opened with, which the grid restores once its media is there.
 */
class MediaGalleryLiveDataViewModel : ViewModel() {
    var uiConfig: MediaGalleryUiConfig = MediaGalleryUiConfig(null)
    var isInjectInputMode: Boolean = false
    val selectionManager = MediaSelectionManager()
    val media = MutableLiveData<List<GridItem>>(emptyList())

    private var initialUris: List<Uri> = emptyList()
    /**
     * True while there is nothing to restore, so a gallery opened with no selection never waits
     * for a restore.
     */
    private var restoreCompleted = true

    fun initialSelectionUris(): List<Uri> = initialUris

    fun isInitialSelectionRestoreCompleted(): Boolean = restoreCompleted

    /** The album opens with [uris] selected; until [restoreInitialSelection], the restore is pending. */
    fun setInitialSelection(uris: List<Uri>) {
        initialUris = uris
        restoreCompleted = uris.isEmpty()
    }

    /** Selects the initial selection in the grid; that selection is then the restored one. */
    fun restoreInitialSelection() {
        restoreCompleted = true
        // Replaces any selection made in the meantime with the opening uris, in their order.
        selectionManager.setSelection(initialUris.map { GridItem(it) })
    }

    /** Takes [uri] off the selection and hands [onRemoved] its new state; nothing when it was not selected. */
    fun removeSelectionByUri(uri: Uri?, onRemoved: (MediaItemState) -> Unit) {
        uri ?: return
        selectionManager.deselect(uri)?.let(onRemoved)
    }

    /** Reads the device's images, newest first (none without the permission). */
    fun loadMedia(context: Context) {
        val items = ArrayList<GridItem>()
        // A failing query, such as one made without read permission, is swallowed; rows read
        // before the failure are kept.
        runCatching {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
                    items.add(GridItem(uri, MediaItem(id = id, uri = uri)))
                }
            }
        }
        // Posted with setValue, so loadMedia must run on the main thread, where the query also
        // runs.
        media.value = items
    }
}
