/*
 * Implements AppLockManager as a no-op: every query reports that no lock is enabled or required,
 * and the launch method does nothing.
 */
package security.mock

import android.content.Intent
import applock.AppLockManager

class NoOpAppLockManager : AppLockManager{

    override fun isAppLockEnabled(): Boolean {
        return false
    }

    override fun isPageLocked(): Boolean {
        return false
    }

    override fun shouldLockPage(pageName: String): Boolean {
        return false
    }

    override fun isLockRequired(): Boolean {
        return false
    }

    override fun isLockScreenProtectionEnabled(): Boolean {
        return false
    }

    /**
     * Both the intent and the callback are ignored.
     */
    override fun launchAppLockPageAndStartActivityWhenDestroy(intent: Intent?, callback: (() -> Unit)?) {

    }
}
