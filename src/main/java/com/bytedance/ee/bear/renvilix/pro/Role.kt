/*
 * Models a role's advanced permissions as serializable data: a RolePerm level for each table and
 * block, plus a BaseRule with copy and export flags. RolePerm.describe and BaseRule turn these
 * values into localized strings. Role returns its lists as non-null lists, but its base rule may
 * be null.
 */
package com.bytedance.ee.bear.renvilix.pro

import android.content.Context
import com.bytedance.ee.bear.renvilix.R
import java.io.Serializable

/** What a role may do with a table, a dashboard or a document block. */
object RolePerm {
    /**
     * The levels stored in the perm field of TableRole and BlockRole.
     */
    const val NONE = 0
    const val READ = 1
    const val EDIT = 2

    /** The words of [perm]: no access, can view or can edit. */
    fun describe(context: Context, perm: Int): String = context.getString(
        when (perm) {
            // Any value other than EDIT or READ, NONE included, reads as no access; for example, 5
            // gives NoAccess.
            EDIT -> R.string.Renvilix_AdvancedPermission_CanEdit
            READ -> R.string.Renvilix_AdvancedPermission_CanView
            else -> R.string.Renvilix_AdvancedPermission_NoAccess
        }
    )
}

/** A role's permission on one table. */
class TableRole(val tableName: String? = null, val perm: Int = RolePerm.NONE) : Serializable {
    fun getPermDescV2(context: Context): String = RolePerm.describe(context, perm)
}

/** A role's permission on one dashboard or document block. */
class BlockRole(val blockName: String? = null, val perm: Int = RolePerm.NONE) : Serializable {
    fun getPermDesc(context: Context): String = RolePerm.describe(context, perm)
}

/** What a role may do with the whole base: copy it, export it. */
class BaseRule(val copyAllowed: Boolean = false, val exportAllowed: Boolean = false) : Serializable {
    fun getCopyPermDesc(context: Context): String = allowed(context, copyAllowed)

    fun getExportPermDesc(context: Context): String = allowed(context, exportAllowed)

    private fun allowed(context: Context, allowed: Boolean) = context.getString(
        if (allowed) R.string.Renvilix_AdvancedPermission_Allowed else R.string.Renvilix_AdvancedPermission_NotAllowed
    )
}

/**
 * A role of a base's advanced permissions: its name, its kind (one of the two default roles, or a
 * custom one), its permissions on each table, dashboard and document block, and its base rule.
 */
class Role(
    val name: String? = null,
    val type: Int = TYPE_CUSTOM,
    private val tableRoles: List<TableRole>? = null,
    private val dashboardRoles: List<BlockRole>? = null,
    private val docxRoles: List<BlockRole>? = null,
    private val rule: BaseRule? = null,
    /** Whether the base stands alone as a suite (then its document blocks have permissions too). */
    val isSoloBaseSuite: Boolean? = null,
) : Serializable {

    /**
     * True only for the two default types; TYPE_CUSTOM and any other value are not default.
     */
    fun isDefault(): Boolean = isDefaultTypeEdit() || isDefaultTypeRead()

    fun isDefaultTypeEdit(): Boolean = type == TYPE_DEFAULT_EDIT

    fun isDefaultTypeRead(): Boolean = type == TYPE_DEFAULT_READ

    /**
     * A null list reads as empty, here and in the two getters below.
     */
    fun getTableRoleList(): List<TableRole> = tableRoles.orEmpty()

    fun getDashboardRoleList(): List<BlockRole> = dashboardRoles.orEmpty()

    fun getDocxRoleList(): List<BlockRole> = docxRoles.orEmpty()

    /** The base rule; null for a role that has data permissions only. */
    fun getBaseRule(): BaseRule? = rule

    companion object {
        /**
         * Role types; a role built without a type is custom.
         */
        const val TYPE_CUSTOM = 0
        const val TYPE_DEFAULT_EDIT = 1
        const val TYPE_DEFAULT_READ = 2
    }
}
