/*
 * Merges prefetched department managers into the state's existing manager map.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import com.ss.android.lark.profile.func.manage.ManagementChatter

internal class PrefetchManagedDepartmentManagersStateUpdate(
    private val managers: Map<String, ManagementChatter>
) : (UserProfileState) -> UserProfileState {
    /**
     * Map plus keeps existing entries, but on a shared key the value from managers wins.
     */
    override fun invoke(state: UserProfileState): UserProfileState = state.copy(
        managedDepartmentManagers = state.managedDepartmentManagers + managers
    )
}
