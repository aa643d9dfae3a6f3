/*
 * Loads a document's escape rule and its existing approval instances together, then merges them
 * into two models. Flowable.zip subscribes to both fetches and waits for one item from each before
 * the BiFunction runs, and an error from either fetch ends the combined stream with that error.
 * The caller's owner, user, wiki and permType values are copied into EscapeRuleBean next to the
 * rule's approval definition, and the instance list goes into EscapeApprovalInfo.
 */
package permission.escape

import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.middleground.permission.escape.model.ApprovalDef
import com.bytedance.ee.bear.middleground.permission.escape.model.ApprovalList
import com.bytedance.ee.bear.middleground.permission.escape.model.EscapeApprovalInfo
import com.bytedance.ee.bear.middleground.permission.escape.model.EscapeRuleBean
import com.bytedance.ee.bear.middleground.permission.escape.request.EscapeRuleResult
import com.bytedance.ee.bear.middleground.permission.escape.request.InstanceListResult
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

object EscapeApprovalRepository {
    @JvmStatic
    fun fetchEscapeApproval(token: String, type: Int, ownerId: String, ownerType: Int, userName: String, isWikiV2: Boolean, permType: Int): Flowable<Pair<EscapeRuleBean, EscapeApprovalInfo>>
    = Flowable.zip<EscapeRuleResult, InstanceListResult, Pair<EscapeRuleBean, EscapeApprovalInfo>>(
            EscapeRuleApi.fetchEscapeRule(token, type),
            InstanceListApi.fetchInstanceList(token, type),
            BiFunction<EscapeRuleResult, InstanceListResult, Pair<EscapeRuleBean, EscapeApprovalInfo>> { escapeRuleResult, instanceListResult ->
                try {
                    // The loading toast is dismissed before the null check, so it closes whether
                    // the merge succeeds or throws.
                    Toast.cancelLoading()
                    // Throwing here turns a missing result into an onError on the returned
                    // Flowable, with a message showing which side was null.
                    if (escapeRuleResult == null || instanceListResult == null) {
                        throw Exception("escapeRuleResult is null? ${escapeRuleResult == null}, instanceListResult is null? ${instanceListResult == null}")
                    }
                    Pair(
                            EscapeRuleBean(
                                    token,
                                    type,
                                    ownerId,
                                    ApprovalDef(
                                            escapeRuleResult.approvalCode,
                                            escapeRuleResult.approvalDetail,
                                            escapeRuleResult.reviewers,
                                            escapeRuleResult.ccUsers
                                    ),
                                    ownerType,
                                    userName,
                                    isWikiV2,
                                    permType
                            ),
                            EscapeApprovalInfo(
                                    token,
                                    type,
                                    ApprovalList(instanceListResult.instances, instanceListResult.myInstance)
                            )
                    )
                } catch (e: Throwable) {
                    // Rethrown unchanged, so the stream's error is the original exception.
                    throw e
                }
            }

    )
}
