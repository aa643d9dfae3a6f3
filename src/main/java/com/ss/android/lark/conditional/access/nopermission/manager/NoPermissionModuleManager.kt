/*
 * Keeps the current interception type in memory and in shared preferences; onInterceptComplete
 * clears both. After a restart, initialize reads the kept type so that maybeRestoreInterception
 * can replay it, so initialize must run first.
 */
package com.ss.android.lark.conditional.access.nopermission.manager

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.ss.android.lark.R
import com.ss.android.lark.conditional.access.utils.NoPermissionType
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import security.action.SecurityActionListener
import security.tracker.DeviceDeclareTracker
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The no-permission interception: when access is refused (for a [NoPermissionType]) the user is
 * stopped until it is resolved. The type is kept, so an interception that was not resolved is
 * restored at the next start. Interceptors may take the prompt over.
 */
class NoPermissionModuleManager(private val context: Context) {

    /**
     * Interceptors are asked in registration order; addIfAbsent keeps each one once, and
     * copy-on-write lets them be added or removed during a prompt.
     */
    private val interceptors = CopyOnWriteArrayList<SecurityActionListener>()
    /**
     * Read by initialize and consumed once by maybeRestoreInterception.
     */
    private var savedType: NoPermissionType? = null

    /** The reason access is refused now; null while nothing is intercepted. */
    @Volatile
    var currentType: NoPermissionType? = null
        private set

    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Reads the interception kept from before. */
    fun initialize() {
        val value = prefs.getInt(KEY_TYPE, 0)
        // A stored value that no type has gives null, so nothing is restored.
        savedType = NoPermissionType.values().firstOrNull { it.getValue() == value }
    }

    /** Starts again the interception kept from before, if it was not resolved. */
    fun maybeRestoreInterception() {
        val type = savedType ?: return
        // Cleared first, so a second call restores nothing.
        savedType = null
        // An interception already going on wins over the kept one. The kept one's params were not
        // stored, which is why it gets an empty Bundle.
        if (currentType == null) {
            setCurrentNoPermissionType(type, Bundle())
        }
    }

    /** Starts the interception; false when the same one is going on already. */
    fun setCurrentNoPermissionType(type: NoPermissionType, params: Bundle): Boolean {
        // A different type replaces the current one and prompts again.
        if (currentType == type) {
            return false
        }
        currentType = type
        prefs.edit().putInt(KEY_TYPE, type.getValue()).apply()
        ScsLogger.info(TAG, "intercept, type:$type")
        DeviceDeclareTracker.trackNoAccessView(type.getValue())
        // none stops at the first interceptor that returns true. When none claims the prompt, or
        // there are no interceptors, a Toast shows, so this must run on a thread with a Looper.
        if (interceptors.none { it.onNoPermission(type, params) }) {
            Toast.makeText(context, R.string.conditional_access_no_permission, Toast.LENGTH_LONG).show()
        }
        return true
    }

    /** The interception is resolved. */
    fun onInterceptComplete() {
        // Removing the key means the next start restores nothing.
        currentType = null
        prefs.edit().remove(KEY_TYPE).apply()
    }

    fun isIntercepting(): Boolean = currentType != null

    fun addSecurityActionInterceptor(listener: SecurityActionListener) {
        interceptors.addIfAbsent(listener)
    }

    fun removeSecurityActionInterceptor(listener: SecurityActionListener) {
        interceptors.remove(listener)
    }

    private companion object {
        const val TAG = "SecurityPolicy_NoPermission"
        const val PREFS = "conditional_access"
        const val KEY_TYPE = "no_permission_type"
    }
}
