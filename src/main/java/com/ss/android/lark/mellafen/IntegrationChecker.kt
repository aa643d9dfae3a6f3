/*
 * The check ScreenshotProtectionModule reads each time it decides whether to secure a window.
 */
package com.ss.android.lark.mellafen

/** Tells whether the device is managed by an EMM deployment. */
interface IntegrationChecker {
    fun isEmmIntegrated(): Boolean
}
