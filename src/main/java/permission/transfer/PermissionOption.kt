/*
 * Holds one transfer-permission choice: its display title and description, flags for the
 * permission box and divider, whether it is selected, and whether choosing it keeps the original
 * permission.
 */
package permission.transfer

import params.ParamsBase

class PermissionOption(
        private val permissionData: Int = 0,
        var isSelected: Boolean = false,
        private val description: String = "",
        /**是否显示权限框*/
        val showSelectedPermission: Boolean = false,
        val title: String = "",
        /** 分割线*/
        val showDivider: Boolean = false,
        /**是否保留原权限， 返回true保留原权限*/
        val savePermission: Boolean = true
) : ParamsBase() {
    /**
     * Returns all seven constructor values in declaration order, with isSelected read at call time
     * because it is mutable.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(permissionData, isSelected, description, showSelectedPermission, title, showDivider, savePermission)
    }
}
