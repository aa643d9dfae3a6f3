/*
 * Declares the four request entry points, one per caller type, that DefaultPermissionHook checks
 * and DirectPermissionHook carries out. It also fixes the registry key under which a replacement
 * hook is looked up.
 */
package permission.request

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import galbetra.PermissionDelegate

/**
 * request permission for [Activity], [Fragment] and [android.app.Fragment]
 */
interface PermissionHook : PermissionDelegate {

    @Throws(SensitiveAPIException::class)
    fun requestFromSupportFragment(fragment: Fragment, permissions: Array<String>, requestCode: Int, token: Token)
    @Throws(SensitiveAPIException::class)
    fun requestFromFragment(fragment: android.app.Fragment, permissions: Array<String>, requestCode: Int, token: Token)
    @Throws(SensitiveAPIException::class)
    fun requestFromActivityCompat(activity: Activity, permissions: Array<String>, requestCode: Int, token: Token)
    @Throws(SensitiveAPIException::class)
    fun requestFromActivity(activity: Activity, permissions: Array<String>, requestCode: Int, token: Token)

    /**
     * DefaultPermissionHook.nextHook passes this value, "permission", to
     * GalbeTraSupervisor.getEntry to find the hook it forwards to.
     */
    override val key: String
        get() = "permission"

}
