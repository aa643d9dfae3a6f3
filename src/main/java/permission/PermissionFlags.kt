/*
 * Checks bit-mask permissions stored per room key, and unknown keys always deny.
 */
package permission

/**
 * 按 key 查找掩码，flag 与掩码有任一位相同即通过。
 */
object PermissionFlags {
    private val permissionMap = HashMap<String, Int>()

    init {
        permissionMap["default"] = 30
        permissionMap["user_perm"] = 16
    }

    fun hasPermission(roomId: String, uid: String, flag: Int): Boolean {
        val permission = permissionMap[roomId] ?: return false
        // For example, default 30 with flag 16 passes, while flag 1 gives 0 and fails.
        return permission and flag != 0
    }
}
