/*
 * Carries out the platform permission requests that DefaultPermissionHook forwards after its
 * check, and serves as its fallback when no other PermissionHook is registered. The androidx
 * Fragment and ActivityCompat entries call the platform APIs at once. The Activity and
 * android.app.Fragment entries first offer the call to a HookChain and call requestPermissions
 * themselves only when the chain reports no success. The token is not used here.
 */
package permission.request

import android.app.Activity
import android.app.Fragment
import androidx.core.app.ActivityCompat
import api.hook.HookChain
import api.hook.HookContext
import com.bytedance.supervisor.token.Token

class DirectPermissionHook : PermissionHook {
    private fun requestActivityReflective(activity: Activity, permissions: Array<String>, requestCode: Int) {
        val chain = HookChain()
        // The chain receives the receiver, the arguments boxed as Any, and the JVM descriptor of
        // requestPermissions(String[], int). A successful result returns early, so the platform
        // call below runs only when the chain does not succeed.
        val result = chain.intercept(102600, "android/app/Activity", "requestPermissions", activity, arrayOf(permissions as Any, requestCode as Any), "void", HookContext(false, "([Ljava/lang/String;I)V", "-6705115925123460357"))
        if (result.isSuccess) {
            return
        }
        activity.requestPermissions(permissions, requestCode)
    }

    private fun requestFragmentReflective(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        val chain = HookChain()
        val result = chain.intercept(102601, "android/app/Fragment", "requestPermissions", fragment, arrayOf(permissions as Any, requestCode as Any), "void", HookContext(false, "([Ljava/lang/String;I)V", "-6705115925123460357"))
        if (result.isSuccess) {
            return
        }
        fragment.requestPermissions(permissions, requestCode)
    }

    override fun requestFromSupportFragment(fragment: androidx.fragment.app.Fragment, permissions: Array<String>, requestCode: Int, token: Token) {
        fragment.requestPermissions(permissions, requestCode)
    }

    override fun requestFromFragment(fragment: Fragment, permissions: Array<String>, requestCode: Int, token: Token) {
        requestFragmentReflective(fragment, permissions, requestCode)
    }

    override fun requestFromActivityCompat(activity: Activity, permissions: Array<String>, requestCode: Int, token: Token) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    override fun requestFromActivity(activity: Activity, permissions: Array<String>, requestCode: Int, token: Token) {
        requestActivityReflective(activity, permissions, requestCode)
    }
}
