/*
 * Wraps a list of department rows for a profile field together with optional server-grouped
 * managed departments. toManagedGroups yields the server groups when present, or otherwise one
 * catch-all group built from the rows. shouldShowGroups decides whether the grouped view applies.
 */
package profile.department

import com.ss.android.lark.profile.ProfileDependencies
import com.ss.android.lark.profile.func.v3.userprofile.fields.listinfos.InfoListItemModel
import com.ss.android.lark.profile.v2.entity.DepartmentField

class ManagedDepartmentField(
    itemId: String,
    fieldName: String?,
    tips: String?,
    private val items: List<DepartmentItem>,
    groupedManagedDepartments: DepartmentField.GroupedManagedDepartments?
) : InfoListItemModel<DepartmentItem>(itemId, fieldName, tips) {

    private val groups: List<DepartmentField.ManagedDepartmentGroup>
    private val isGrouped: Boolean

    init {
        groups = groupedManagedDepartments?.groups ?: emptyList()
        // Grouped means the grouped object existed at all, even if its group list is empty or
        // null.
        isGrouped = groupedManagedDepartments != null
    }

    /**
     * Hands out a new list, so callers cannot change the stored rows.
     */
    override fun getItems(): List<DepartmentItem> = items.toList()

    fun isGrouped(): Boolean = isGrouped

    /**
     * 转换为分组数据
     */
    fun toManagedGroups(): List<DepartmentField.ManagedDepartmentGroup> {
        if (isGrouped) {
            return groups
        }
        // 如果没有分组数据，创建一个默认分组
        val unknownSourceType = DepartmentField.ManagedDepartmentSourceType.UNKNOWN
        val unknownVisibilityType = DepartmentField.ManagedDepartmentVisibilityType.UNKNOWN
        // Each row maps to an item with its itemId as id, a null name becomes "", and the
        // remaining string fields are empty.
        val managedItems = items.map { item ->
            DepartmentField.ManagedDepartmentItem(
                DepartmentField.ManagedDepartmentInfo(
                    item.itemId,
                    item.name ?: "",
                    "",
                    ""
                ),
                item.isClickable,
                item.appLink,
                ""
            )
        }
        return listOf(
            DepartmentField.ManagedDepartmentGroup(
                unknownSourceType,
                unknownVisibilityType,
                managedItems
            )
        )
    }

    /**
     * 是否应该显示分组视图
     */
    fun shouldShowGroups(): Boolean {
        // All three must hold: this specific field id, the feature flag, and either grouped data
        // or more than three rows; e.g. four ungrouped rows qualify, three do not.
        return itemId == "B-ADMINISTER-DEPARTMENT" &&
            ProfileDependencies.getInstance()
                .isFeatureEnabled("lark.profile.grouped_managed_departments") &&
            (isGrouped || items.size > 3)
    }
}
