/*
 * Declares the album's permission checks, entry points and click logging as one interface the host
 * implements. Checks either answer at once as booleans or, where a dialog may be shown, report
 * later through a callback that takes whether access was granted.
 */
package com.valreria.platform.api

import album.preload.AlbumTraceInfo
import album.preload.ExternalAlbumUIConfig
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.valreria.platform.model.BottomPhotoPickerPageConfig
import com.valreria.platform.model.album.AlbumSettingConfig

/** The album's permission checks and entry points (registered in Koin at the start). */
interface PhotoPermissionApi {
    fun hasWritePermission(permission: String?, type: Int?): Boolean

    fun hasReadPermission(permission: String?, type: Int?): Boolean

    fun isPermissionGranted(): Boolean

    fun showPermissionDialog(fm: FragmentManager, config: ExternalAlbumUIConfig, type: String)

    fun openAlbum(context: Context?, launcher: ActivityResultLauncher<Intent>?, config: AlbumSettingConfig)

    fun openAlbumWithBundle(
        context: Context?,
        launcher: ActivityResultLauncher<Intent>?,
        config: AlbumSettingConfig,
        extra: Bundle?
    )

    fun registerAlbumCallback(traceInfo: AlbumTraceInfo)

    /**
     * May return null, so callers must handle the case where no page is given.
     */
    fun getBottomPhotoPickerPage(config: BottomPhotoPickerPageConfig): AttachmentPanelHost?

    fun checkImageReadPermission(
        fragment: Fragment?,
        activity: FragmentActivity?,
        onlyForSystemAlbum: Boolean,
        displayVideo: Boolean?,
        notTriggerPermissionDialog: Boolean,
        callback: (Boolean) -> Unit
    )

    /**
     * Every argument is nullable, so a caller may leave out any field it lacks.
     */
    fun mobClickAlbumButton(
        eventName: String?,
        pageName: String?,
        clickName: String?,
        source: String?,
        scene: String?,
        conversationId: String?,
        type: String?,
        length: Int?
    )

    fun isAlbumEnabled(ignoreExpMode: Boolean): Boolean

    /**
     * Unlike checkImageReadPermission, it takes no onlyForSystemAlbum or displayVideo flags.
     */
    fun checkVideoReadPermissionForSystemAlbum(
        fragment: Fragment?,
        activity: FragmentActivity?,
        notTriggerPermissionDialog: Boolean,
        callback: (Boolean) -> Unit
    )

    fun hasReadImagePermission(containVideo: Boolean): Boolean

    fun isPartialAccessGranted(): Boolean

    fun hasReadPartImagePermission(containVideo: Boolean): Boolean

    /**
     * The callback is optional here, unlike the callbacks of the check methods.
     */
    fun directGoSystemSetting(fragmentActivity: FragmentActivity, permissionCallback: ((Boolean) -> Unit)?)
}
