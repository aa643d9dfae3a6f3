/*
 * Holds one department row's data: id, optional display name, clickability, app link and hint, and
 * uses its class name as view type.
 */
package profile.department

import app.profile.view.ProfileFieldItem

class DepartmentItem constructor(
    itemId: String = "", val departmentId: String = "", val name: String? = null,
    val isClickable: Boolean = false, val appLink: String = "", val hint: String = ""
) :
    ProfileFieldItem(itemId, DepartmentItem::class.java.simpleName)
