/*
 * Callbacks that department rows use to show grouped departments, copy a department name, or open
 * a department through its app link.
 */
package profile.department

import com.ss.android.lark.profile.func.v3.userprofile.ContextProvider

interface DepartmentActions : ContextProvider {
    fun showGroups(field: ManagedDepartmentField)
    fun copyDepartmentName(name: String)
    fun openDepartment(appLink: String, departmentId: String)
}
