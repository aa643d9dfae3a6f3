/*
 * Declares the photo picker's service along with a companion that works as a static facade. Each
 * companion call looks up the registered implementation through ServiceManager and passes the call
 * on. Nothing is cached, so each call performs a fresh lookup. The call fails with
 * IllegalStateException while no implementation is registered.
 */
package com.valreria.photopicker.v2.api

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.valreria.platform.api.AttachmentPanelHost
import com.valreria.platform.model.BottomPhotoPickerPageConfig

/**
 * The photo picker's own service, which its implementation registers at the start. The companion
 * hands each call on to the registered one and throws when none is registered.
 */
interface IInnerPhotoPickerService {
    val albumFastInputConfig: AlbumFastInputConfig

    /**
     * Null when there is no bottom picker page to give.
     */
    fun getBottomPhotoPickerPage(config: BottomPhotoPickerPageConfig): AttachmentPanelHost?

    fun getPhotoPickActivityClass(): Class<out Activity>?

    /** The fast album input's permission state. */
    interface AlbumFastInputConfig {
        fun hasWritePermission(permission: String?, type: Int?): Boolean

        fun hasReadPermission(permission: String?, type: Int?): Boolean

        fun isPermissionGranted(): Boolean
    }

    companion object {
        /**
         * Looked up again on every call, so an implementation registered after this class loads is
         * still found.
         */
        private fun service(): IInnerPhotoPickerService =
            ServiceManager.get().getService(IInnerPhotoPickerService::class.java)
                ?: throw IllegalStateException("no photo picker service is registered")

        /**
         * Each read performs a new lookup and may throw, so callers should not read it before the
         * service is registered.
         */
        val albumFastInputConfig: AlbumFastInputConfig
            get() = service().albumFastInputConfig

        fun getBottomPhotoPickerPage(config: BottomPhotoPickerPageConfig): AttachmentPanelHost? =
            service().getBottomPhotoPickerPage(config)

        fun getPhotoPickActivityClass(): Class<out Activity>? = service().getPhotoPickActivityClass()
    }
}
