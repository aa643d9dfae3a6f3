package app.quarenex

import com.ss.android.lark.image.entity.QuareNexScene
import com.ss.android.lark.widget.cleanresource.ResourceType

/** What the cleaned-resource toast says: the kind of resource, why it was cleaned, whose tenant it was. */
data class ResourceCleanedParams(
    val resourceType: ResourceType,
    val scene: QuareNexScene?,
    val tenantType: QuareNexToastUtils.TenantType,
)
