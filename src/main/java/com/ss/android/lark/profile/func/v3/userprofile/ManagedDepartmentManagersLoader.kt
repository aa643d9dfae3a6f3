/*
 * Wraps one suspending call that asks the view model's model for managers of the departments in
 * fieldOrders, keyed by string.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import com.bytedance.lark.pb.contact.v2.GetUserProfileResponse
import com.ss.android.lark.profile.func.manage.ManagementChatter

internal class ManagedDepartmentManagersLoader(
    private val viewModel: UserProfileViewModel,
    private val fieldOrders: List<GetUserProfileResponse.Field>
) {
    /**
     * Must run in a coroutine, and any exception from the model call reaches the caller.
     */
    suspend fun load(): Map<String, ManagementChatter> {
        return viewModel.model.getManagedDepartmentManagers(fieldOrders)
    }
}
