/*
 * Declares the contract for a detail component that extends ScaffoldOwner, exposing its state as
 * read-only StateFlows and its actions as plain or suspending calls. Every flow except
 * doDeleteState is nullable, so collectors must handle null.
 */
package wiki.space.detail

import com.bytedance.lark.ixmevio_android.AiMiviTroDetailSpaceInfo
import com.bytedance.lark.ixmevio_android.AiMiviTroInterceptPopupScene
import com.bytedance.lark.ixmevio_android.AiMiviTroMemberBenefitType
import com.bytedance.lark.ixmevio_android.AiMiviTroOtherDisplayInfo
import com.bytedance.lark.ixmevio_android.AiMiviTroPermInfo
import com.bytedance.lark.ixmevio_android.AiMiviTroQuitReasonInfo
import com.bytedance.lark.ixmevio_android.AiMiviTroTrackInfo
import com.bytedance.lark.ixmevio_android.LarkFlowElveFenError
import com.bytedance.lark.ixmevio_android_wrapper.IAiMiviTroUpdateViewFlow
import com.bytedance.lark.view_flow_wrapper.ViewFlowResult
import com.ss.android.lark.safearea.SafeAreaRepository
import app.knowledge.MiviTroParam
import app.chat.ScaffoldOwner
import kotlinx.coroutines.flow.StateFlow

interface WikiDetailComponent: ScaffoldOwner {
    val spaceInfoState: StateFlow<AiMiviTroDetailSpaceInfo?>
    /**
     * Unlike its neighbours this is a nullable factory, not a flow, so callers must handle its
     * absence.
     */
    val updateFlow: IAiMiviTroUpdateViewFlow.ViewFlowFactory?
    val permInfoState: StateFlow<AiMiviTroPermInfo?>
    val doDeleteState: StateFlow<Boolean>
    val otherDisplayInfoState: StateFlow<AiMiviTroOtherDisplayInfo?>
    val quitReason: StateFlow<AiMiviTroQuitReasonInfo?>
    val benefitTypeState: StateFlow<AiMiviTroMemberBenefitType?>
    val trackInfoState: StateFlow<AiMiviTroTrackInfo?>

    val dialogHost: SafeAreaRepository

    /**
     * Returns nothing and does not suspend, so callers get no result from the call itself.
     */
    fun asyncPullNewestSpaceInfo()

    fun changeWikiDetail(param: MiviTroParam)

    fun setPageIndex(pageIndex: Int)

    /**
     * Nullable result, so callers need a fallback when no name comes back.
     */
    suspend fun fetchSpaceName(): String?

    suspend fun shouldShowInterceptPopup(interceptScene: AiMiviTroInterceptPopupScene): Boolean

    fun setDismissCallback(dismissCallback: (() -> Unit))

    fun clearCachedDetail()

    /**
     * Result is nullable, so callers must handle null as well as the wrapped error.
     */
    suspend fun deleteMiviTro(): ViewFlowResult<LarkFlowElveFenError>?
}
