package com.valreria.platform.service

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.valreria.platform.api.PhotoPermissionApi

/** The album permission checks of the service registered at the start ([PhotoPermissionApi]). */
object PhotoPermissionServiceProxy {
    /** Whether images may be read from the album; false when no album service is registered. */
    @JvmStatic
    fun hasReadImagePermission(): Boolean =
        ServiceManager.get().getService(PhotoPermissionApi::class.java)?.hasReadImagePermission(false) == true
}
