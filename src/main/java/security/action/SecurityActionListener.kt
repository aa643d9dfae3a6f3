package security.action

import android.os.Bundle
import com.ss.android.lark.conditional.access.utils.NoPermissionType

/**
 * Told when access is refused (the no-permission interception starts); it may take the
 * interception over, so that the default prompt is not shown.
 */
fun interface SecurityActionListener {
    /** Returns true when it handles the interception itself. */
    fun onNoPermission(type: NoPermissionType, params: Bundle): Boolean
}
