/*
 * Secures windows against capture when the host's checker reports an EMM-managed device, and one
 * shared instance serves the whole app.
 */
package com.ss.android.lark.mellafen

import android.view.Window
import android.view.WindowManager
import org.koin.java.KoinJavaComponent

/**
 * The screen protection module: on a device an EMM deployment manages, the program's windows
 * are kept out of screenshots and screen recordings.
 */
class ScreenshotProtectionModule private constructor() {

    /** The program's side of the module, registered at the start. */
    val dependency: ModuleDependency
        get() = KoinJavaComponent.get(ModuleDependency::class.java)

    /**
     * Not cached: dependency fetches ModuleDependency from Koin on every read, so each call asks
     * the checker again.
     */
    fun isProtectionEnabled(): Boolean = dependency.getIntegrationChecker().isEmmIntegrated()

    /** Marks [window] secure while protection is on. */
    fun protect(window: Window) {
        // Only adds FLAG_SECURE and never clears it, so a window secured once stays secured.
        if (isProtectionEnabled()) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so only one instance is made.
         */
        private val shared by lazy { ScreenshotProtectionModule() }

        @JvmStatic
        fun getInstance(): ScreenshotProtectionModule = shared
    }
}
