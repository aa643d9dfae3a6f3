/*
 * Process-wide singleton that starts AccountSecurityActivity with the section path as an extra.
 */
package securitycenter

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens the account security center. */
class SecurityCenterNavigator private constructor() {
    /** Opens the account security page at its section [path] (its start page for none). */
    fun openAccountSecurity(context: Context?, path: String?) {
        // With a null context nothing opens.
        context ?: return
        // A null path is stored as a null extra, which the activity shows as empty text.
        val intent = Intent(context, AccountSecurityActivity::class.java).putExtra(AccountSecurityActivity.EXTRA_PATH, path)
        // A context that is not an Activity, such as the application, needs NEW_TASK for
        // startActivity to succeed.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val instance = SecurityCenterNavigator()

        @JvmStatic
        fun getInstance(): SecurityCenterNavigator = instance
    }
}
