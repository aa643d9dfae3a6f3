/*
 * Plain containers for managed-department data. Info sits inside items, items sit inside groups
 * tagged by source and visibility type, and the groups sit inside GroupedManagedDepartments.
 */
package com.ss.android.lark.profile.v2.entity

/**
 * The departments of a profile's department field. The departments a user administers may come
 * grouped by the server: by how the user came to manage them and by whom they are visible to.
 */
class DepartmentField {
    /**
     * Both enums have only UNKNOWN, so every group carries the same two tags.
     */
    enum class ManagedDepartmentSourceType { UNKNOWN }

    enum class ManagedDepartmentVisibilityType { UNKNOWN }

    /** A department: its id and name, its English name and its path in the organisation. */
    data class ManagedDepartmentInfo(
        val departmentId: String,
        val name: String,
        val enName: String,
        val path: String,
    )

    /** A managed department as a row: whether it opens, the app link it opens, the hint otherwise. */
    data class ManagedDepartmentItem(
        val info: ManagedDepartmentInfo,
        val isClickable: Boolean,
        val appLink: String,
        val hint: String,
    )

    /**
     * A group of rows that share one source type and one visibility type.
     */
    data class ManagedDepartmentGroup(
        val sourceType: ManagedDepartmentSourceType,
        val visibilityType: ManagedDepartmentVisibilityType,
        val items: List<ManagedDepartmentItem>,
    )

    /** The groups the server sent (possibly none). */
    data class GroupedManagedDepartments(val groups: List<ManagedDepartmentGroup>)
}
