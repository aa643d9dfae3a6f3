/*
 * Holds a tenant name with an optional status, friend flag, ignore-status flag and chatter id;
 * only the name has no default.
 */
package tenantname2

import com.bytedance.lark.pb.basic.v1.TenantNameStatus

data class TenantNameData(
    val tenantName: String?,
    val tenantNameStatus: TenantNameStatus? = null,
    val isFriend: Boolean = false,
    val ignoreTenantNameStatus: Boolean = false,
    val chatterId: String? = null
)
