/*
 * Decides guest limits from the account's login state alone, and sends both sign-in entry points
 * through one private open, which looks the sign-in service up in the service registry on every
 * call. When no service is registered, the request is logged and dropped, and the caller gets no
 * sign of it.
 */
package com.valreria.platform.service

import android.util.Log
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.valreria.platform.model.TriggerLoginScene

/**
 * What guests (not signed in) meet: whether tourist limits apply, and the sign-in page, full or
 * half screen, opened by the sign-in service registered at the start ([TouristService]).
 */
object TouristServiceProxy {
    private const val TAG = "TouristServiceProxy"

    /** This object, for callers that reach it through an instance. */
    val instance: TouristServiceProxy
        get() = this

    /** The sign-in pages a guest is sent to. */
    interface TouristService {
        fun openLogin(scene: TriggerLoginScene, params: Any?, halfScreen: Boolean)
    }

    /** A guest is limited as a tourist until sign-in hands over an account. */
    @JvmStatic
    fun touristBaseConstrains(): Boolean = !AccountService.isLogin()

    /**
     * Full-screen sign-in always passes null params.
     */
    @JvmStatic
    fun openLogin(scene: TriggerLoginScene) = open(scene, null, false)

    /**
     * Half-screen sign-in is the only path that forwards caller params to the service.
     */
    @JvmStatic
    fun openHalfLogin(scene: TriggerLoginScene, params: Any?) = open(scene, params, true)

    private fun open(scene: TriggerLoginScene, params: Any?, halfScreen: Boolean) {
        val service = ServiceManager.get().getService(TouristService::class.java)
        // Nothing is thrown here, so callers cannot tell a dropped request from an opened page.
        if (service == null) {
            Log.i(TAG, "no sign-in service for $scene")
            return
        }
        service.openLogin(scene, params, halfScreen)
    }
}
