/*
 * messageOf checks the scene first and reads the tenant type or resource type from
 * ResourceCleanedParams only after that, and show displays the chosen string briefly;
 * getTenantType yields the tenant type such params carry, and checkImageFitsMark is a separate
 * size check.
 */
package app.quarenex

import account.session3.AccountManager2
import android.content.Context
import android.widget.Toast
import com.ss.android.lark.image.entity.QuareNexScene
import com.ss.android.lark.pin.R
import com.ss.android.lark.widget.cleanresource.ResourceType
import org.koin.java.KoinJavaComponent

object QuareNexToastUtils {

    /** Whether a cleaned resource came from the user's own tenant or another one. */
    enum class TenantType { SAME_TENANT, OTHER_TENANT }

    /**
     * Whether a mark [markWidth] pixels wide fits on an image of the given size; an image whose
     * size is not known (not positive) takes any mark.
     */
    @JvmStatic
    fun checkImageFitsMark(imageWidth: Int, imageHeight: Int, markWidth: Float): Boolean {
        if (imageWidth <= 0 || imageHeight <= 0) return true
        // Only the width is compared, and the height matters only for the unknown-size check; e.g.
        // 120x80 with a mark 150 wide gives false.
        return markWidth <= imageWidth
    }

    /** A sender of no known tenant, or of the signed-in user's tenant, is the same tenant. */
    @JvmStatic
    fun getTenantType(tenantId: String?): TenantType {
        if (tenantId.isNullOrEmpty()) return TenantType.SAME_TENANT
        val accounts = KoinJavaComponent.getOrNull<AccountManager2>(AccountManager2::class.java)
        // This is null when Koin has no account manager, no user is in the foreground or no tenant
        // info is found, and every one of these cases counts as the same tenant.
        val own = accounts?.foregroundUser?.let { accounts.getTenantInfoOf(it)?.tenantId }
        return if (own == null || own == tenantId) TenantType.SAME_TENANT else TenantType.OTHER_TENANT
    }

    /** The toast's text: abusive content, the tenant's clean-up (own or the sender's), or freed up. */
    @JvmStatic
    fun messageOf(params: ResourceCleanedParams): Int = when {
        // The branch order matters: CSAM_DELETE wins whatever the tenant, and the resource type is
        // read only for other scenes or a null scene.
        params.scene == QuareNexScene.CSAM_DELETE -> R.string.Lark_IM_ResourceRemovedAbusive_Toast
        params.scene == QuareNexScene.UNIFIED_REGULAR_DELETE && params.tenantType == TenantType.OTHER_TENANT ->
            R.string.Lark_IM_ResourceCleanedOtherTenant_Toast
        params.scene == QuareNexScene.UNIFIED_REGULAR_DELETE -> R.string.Lark_IM_ResourceCleaned_Toast
        params.resourceType == ResourceType.FILE -> R.string.Lark_IM_FileDeleted_Toast
        else -> R.string.Lark_IM_ResourceDeleted_Toast
    }

    @JvmStatic
    fun show(context: Context, params: ResourceCleanedParams) {
        Toast.makeText(context, messageOf(params), Toast.LENGTH_SHORT).show()
    }
}
