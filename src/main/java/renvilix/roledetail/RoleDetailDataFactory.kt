/*
 * Builds the group headers and rows that the pager screen's lists show for a role. Each row
 * carries a key string ("DashboardPerm", "TablePerm", "DocxPerm" or "OtherPerm"), and
 * buildPermissionGroups uses the first three of these as group keys. The "OtherPerm" rows go to a
 * list that is given buildEmptyGroups instead.
 */
package renvilix.roledetail

import android.content.Context
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.panel.GroupInfo
import com.bytedance.ee.bear.renvilix.pro.Role
import com.bytedance.ee.bear.renvilix.pro.roledetail.RoleDetailItemData

/**
 * Four groups with fixed keys; no row builder here uses the "PermName" key.
 */
fun buildPermissionGroups(context: Context) = arrayListOf<GroupInfo>().apply {
    add(GroupInfo("PermName", context.getString(R.string.Renvilix_AdvancedPermission_PermissionName)))
    add(GroupInfo("DashboardPerm", context.getString(R.string.Renvilix_AdvancedPermissions_DashboardPerm_Tab_Mob)))
    add(GroupInfo("TablePerm", context.getString(R.string.Renvilix_AdvancedPermissions_TablePerm_Tab_Mob)))
    add(GroupInfo("DocxPerm", context.getString(R.string.Renvilix_AdvancedPermissions_DocumentPerm_Tab_Mob)))
}

/**
 * Returns a new empty list each time; the context is not read.
 */
fun buildEmptyGroups(context: Context) = arrayListOf<GroupInfo>()

/**
 * Dashboard rows are added first, then table rows. Table rows take their text from getPermDescV2,
 * while the other two kinds use getPermDesc.
 */
fun buildRoleDetailItems(role: Role, context: Context) =
    arrayListOf<RoleDetailItemData>().apply {
        role.getDashboardRoleList().forEach {
            add(RoleDetailItemData(it.blockName, it.getPermDesc(context), "DashboardPerm"))
        }
        role.getTableRoleList().forEach {
            add(RoleDetailItemData(it.tableName, it.getPermDescV2(context), "TablePerm"))
        }

        (role.isSoloBaseSuite == true).let { isSoloBaseSuite ->
            if (isSoloBaseSuite) {
                // Reached only when isSoloBaseSuite is exactly true, so a null value skips the
                // docx rows.
                role.getDocxRoleList().forEach {
                    add(RoleDetailItemData(it.blockName, it.getPermDesc(context), "DocxPerm"))
                }
            }
        }
    }

/**
 * Returns an empty list when the role has no base rule. Otherwise it returns exactly two
 * "OtherPerm" rows, copy first and then export.
 */
fun buildOtherItems(role: Role, context: Context) =
    arrayListOf<RoleDetailItemData>().apply {
        role.getBaseRule()?.let { baseRule ->
            add(RoleDetailItemData(
                context.getString(R.string.Renvilix_AdvancedPermissions_Copy_Title_Mob),
                baseRule.getCopyPermDesc(context),
                "OtherPerm"
            ))
            add(RoleDetailItemData(
                context.getString(R.string.Renvilix_AdvancedPermissions_Export_Title_Mob),
                baseRule.getExportPermDesc(context),
                "OtherPerm"
            ))
        }
    }
