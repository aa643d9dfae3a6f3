/*
 * Implements the photo picker service on top of Android's runtime permission check through
 * ContextCompat. A caller may pass its own permission; when it passes null, a default is chosen by
 * the device's SDK level. A null default counts as already granted, with no check made. The pick
 * activity is fixed, and there is never a bottom page.
 */
package com.valreria.photopicker.v2.impl

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.valreria.photopicker.v2.api.IInnerPhotoPickerService
import com.valreria.platform.api.AttachmentPanelHost
import com.valreria.platform.model.BottomPhotoPickerPageConfig

/**
 * The photo picker's service: the album's permission state from Android's permission check, and
 * the album's pick page ([PhotoPickActivity]). The picker's bottom page is not in the build, so it
 * gives none.
 */
class InnerPhotoPickerService(private val context: Context) : IInnerPhotoPickerService {
    /**
     * Built once with the service, so every caller shares the same permission helper.
     */
    override val albumFastInputConfig = object : IInnerPhotoPickerService.AlbumFastInputConfig {
        /** Writing to the album needs the storage permission only before Android 10's scoped storage. */
        override fun hasWritePermission(permission: String?, type: Int?): Boolean =
            granted(permission ?: Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q })

        // From Android 13, reading images needs READ_MEDIA_IMAGES; before that it needs
        // READ_EXTERNAL_STORAGE. A permission the caller passes replaces this default.
        override fun hasReadPermission(permission: String?, type: Int?): Boolean =
            granted(permission ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)

        // Granted means readable with the default permission for the device's SDK level.
        override fun isPermissionGranted(): Boolean = hasReadPermission(null, null)
    }

    /** A null permission is one that the platform does not ask for. */
    private fun granted(permission: String?): Boolean =
        permission == null || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Always null, so callers must handle having no bottom page.
     */
    override fun getBottomPhotoPickerPage(config: BottomPhotoPickerPageConfig): AttachmentPanelHost? = null

    /**
     * Declared non-null, narrowing the interface's nullable return.
     */
    override fun getPhotoPickActivityClass(): Class<out Activity> = PhotoPickActivity::class.java
}
