/*
 * Declares an ability that streams document permission state as a Flow.
 */
package permission.state

import component3.Ability
import kotlinx.coroutines.flow.Flow

/**
 * 文档权限状态
 */
interface PermissionStateProvider : Ability {
    fun observeState(): Flow<PermissionState2>
}
