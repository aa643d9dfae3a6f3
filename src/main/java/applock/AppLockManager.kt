/*
 * Everything here is a plain query except the launch method, and that method's intent and callback
 * may both be null.
 */
package applock

import android.content.Intent

/** The app lock: whether it is on, and which pages it locks. */
interface AppLockManager {
    fun isAppLockEnabled(): Boolean
    fun isPageLocked(): Boolean
    fun shouldLockPage(pageName: String): Boolean
    fun isLockRequired(): Boolean
    fun isLockScreenProtectionEnabled(): Boolean
    fun launchAppLockPageAndStartActivityWhenDestroy(intent: Intent?, callback: (() -> Unit)?)
}
