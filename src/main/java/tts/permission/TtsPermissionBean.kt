/*
 * Holds one nullable set of document user permissions, printed with the object's default hash
 * code.
 */
package tts.permission

import com.bytedance.ee.bear.permission.model.DocUserPermissions

class TtsPermissionBean {
    var userPermissions: DocUserPermissions? = null

    override fun toString(): String {
        return "TtsPermissionBean@${hashCode()}{" +
                "userPermissions: $userPermissions" +
                "}"
    }
}
