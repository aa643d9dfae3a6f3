/*
 * Guards every permission request that arrives through the PermissionHook entry points. Each of
 * the four overrides turns the requested names into readable lines and hands them, with the raw
 * array and the caller's token, to CallInterceptor.beforeCall. Only after that check does it pass
 * the same arguments to the next hook. That hook is looked up again on each request, with
 * DirectPermissionHook used when none fits. The object keeps no state of its own. Because the
 * check comes first, a throw from beforeCall stops the request before any hook sees it.
 */
package permission.request

import android.Manifest
import android.app.Activity
import androidx.fragment.app.Fragment
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import app.security2.PsdaContext
import sensitive.api.guard.CallInterceptor
import galbetra.GalbeTraSupervisor
import view.ApiProxy

/**
 * Checks the token for the requested permissions and forwards the request to the
 * registered [PermissionHook], or to [DirectPermissionHook] if none is registered.
 */
object DefaultPermissionHook : PermissionHook {
    /**
     * Builds the readable lines that go with the raw array into PsdaContext: each matched
     * permission passes one fixed line of the form requestPermissions(permission=<name>) to
     * ApiProxy.addToArrayList. The when has no else, so names without a branch add nothing. For
     * [CAMERA, "x.y"] only the CAMERA line is passed, and an empty array leaves the list empty.
     */
    private fun buildLogMessages(permissions: Array<String>): List<String> {
        val arrayList = java.util.ArrayList<String>()
        for (permission in permissions) {
            // Matching is string equality on the permission value, so the Manifest constants and
            // the quoted names further down behave alike. A name given twice in the input reaches
            // its branch twice.
            when (permission) {
                Manifest.permission.ACCESS_COARSE_LOCATION -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.ACCESS_COARSE_LOCATION)")
                Manifest.permission.ACCESS_FINE_LOCATION -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.ACCESS_FINE_LOCATION)")
                Manifest.permission.READ_CALL_LOG -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_CALL_LOG)")
                Manifest.permission.READ_PHONE_STATE -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_PHONE_STATE)")
                Manifest.permission.READ_PHONE_NUMBERS -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_PHONE_NUMBERS)")
                Manifest.permission.WRITE_CALL_LOG -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.WRITE_CALL_LOG)")
                // This line carries the constant's full value,
                // com.android.voicemail.permission.ADD_VOICEMAIL, not the android.permission
                // prefix used by the other lines.
                Manifest.permission.ADD_VOICEMAIL -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=com.android.voicemail.permission.ADD_VOICEMAIL)")
                Manifest.permission.USE_SIP -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.USE_SIP)")
                Manifest.permission.PROCESS_OUTGOING_CALLS -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.PROCESS_OUTGOING_CALLS)")
                Manifest.permission.ANSWER_PHONE_CALLS -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.ANSWER_PHONE_CALLS)")
                Manifest.permission.CALL_PHONE -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.CALL_PHONE)")
                Manifest.permission.CAMERA -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.CAMERA)")
                Manifest.permission.READ_CONTACTS -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_CONTACTS)")
                Manifest.permission.WRITE_CONTACTS -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.WRITE_CONTACTS)")
                Manifest.permission.GET_ACCOUNTS_PRIVILEGED -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.GET_ACCOUNTS_PRIVILEGED)")
                Manifest.permission.ACCESS_MEDIA_LOCATION -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.ACCESS_MEDIA_LOCATION)")
                Manifest.permission.ACTIVITY_RECOGNITION -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.ACTIVITY_RECOGNITION)")
                Manifest.permission.READ_SMS -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_SMS)")
                Manifest.permission.RECEIVE_SMS -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.RECEIVE_SMS)")
                Manifest.permission.RECEIVE_MMS -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.RECEIVE_MMS)")
                Manifest.permission.SEND_SMS -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.SEND_SMS)")
                Manifest.permission.RECEIVE_WAP_PUSH -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.RECEIVE_WAP_PUSH)")
                Manifest.permission.READ_EXTERNAL_STORAGE -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_EXTERNAL_STORAGE)")
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.WRITE_EXTERNAL_STORAGE)")
                Manifest.permission.RECORD_AUDIO -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.RECORD_AUDIO)")
                "android.permission.READ_MEDIA_VIDEO" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_MEDIA_VIDEO)")
                "android.permission.READ_MEDIA_IMAGES" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_MEDIA_IMAGES)")
                "android.permission.READ_MEDIA_AUDIO" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_MEDIA_AUDIO)")
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_MEDIA_VISUAL_USER_SELECTED)")
                "android.permission.BLUETOOTH_SCAN" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.BLUETOOTH_SCAN)")
                "android.permission.BLUETOOTH_CONNECT" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.BLUETOOTH_CONNECT)")
                "android.permission.BLUETOOTH_ADVERTISE" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.BLUETOOTH_ADVERTISE)")
                "android.permission.WRITE_CALENDAR" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.WRITE_CALENDAR)")
                "android.permission.READ_CALENDAR" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.READ_CALENDAR)")
                "android.permission.UWB_RANGING" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.UWB_RANGING)")
                "android.permission.ACCEPT_HANDOVER" -> ApiProxy.addToArrayList(arrayList, "requestPermissions(permission=android.permission.ACCEPT_HANDOVER)")

            }
        }
        // The ArrayList is returned typed as List and is never null, even for an empty input.
        return arrayList
    }

    /**
     * Chooses where a request goes after the check: whatever GalbeTraSupervisor holds under key,
     * which PermissionHook defines as "permission", is used if it implements PermissionHook.
     */
    private fun nextHook(): PermissionHook {
        // This lookup runs on each request rather than being stored here, so registering or
        // replacing the entry changes routing from the next request on.
        val entry = GalbeTraSupervisor.instance.getEntry(key)
        // A missing entry, or one of another type, falls back to a new DirectPermissionHook. That
        // class keeps no fields, so every fresh instance behaves the same.
        return if (entry is PermissionHook) {
            entry
        } else DirectPermissionHook()
    }

    @Throws(SensitiveAPIException::class)
    override fun requestFromSupportFragment(fragment: Fragment, permissions: Array<String>, requestCode: Int, token: Token) {
        // The lines are built before the check because beforeCall receives them together with the
        // raw permissions in a single PsdaContext.
        val logMessages = buildLogMessages(permissions)
        // 权限申请统一策略层
        CallInterceptor.beforeCall(token, PsdaContext(logMessages, permissions))
        // Forwards the same fragment, array, request code and token unchanged, so the next hook
        // sees exactly what the check approved.
        nextHook().requestFromSupportFragment(fragment, permissions, requestCode, token)
    }

    /**
     * Same check-then-forward sequence, for the platform android.app.Fragment.
     */
    @Throws(SensitiveAPIException::class)
    override fun requestFromFragment(fragment: android.app.Fragment, permissions: Array<String>, requestCode: Int, token: Token) {
        val logMessages = buildLogMessages(permissions)
        // 权限申请统一策略层
        CallInterceptor.beforeCall(token, PsdaContext(logMessages, permissions))
        nextHook().requestFromFragment(fragment, permissions, requestCode, token)
    }

    /**
     * Same sequence for ActivityCompat-style requests; DirectPermissionHook answers this one with
     * ActivityCompat.requestPermissions.
     */
    @Throws(SensitiveAPIException::class)
    override fun requestFromActivityCompat(activity: Activity, permissions: Array<String>, requestCode: Int, token: Token) {
        val logMessages = buildLogMessages(permissions)
        // 权限申请统一策略层
        CallInterceptor.beforeCall(token, PsdaContext(logMessages, permissions))
        nextHook().requestFromActivityCompat(activity, permissions, requestCode, token)
    }

    /**
     * Same sequence for a plain Activity; DirectPermissionHook answers it with
     * Activity.requestPermissions after its HookChain step.
     */
    @Throws(SensitiveAPIException::class)
    override fun requestFromActivity(activity: Activity, permissions: Array<String>, requestCode: Int, token: Token) {
        val logMessages = buildLogMessages(permissions)
        // 权限申请统一策略层
        CallInterceptor.beforeCall(token, PsdaContext(logMessages, permissions))
        nextHook().requestFromActivity(activity, permissions, requestCode, token)
    }
}
