/*
 * Fetches the approval definition of a document's escape rule with a GET that carries token and
 * type in the query string, and EscapeRuleParser reads the reply. Locale.US keeps the %d digits
 * ASCII on any device locale.
 */
package permission.escape

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.escape.request.EscapeRuleResult
import io.reactivex.Flowable
import java.util.Locale
import org.koin.java.KoinJavaComponent

object EscapeRuleApi {
    @JvmStatic
    fun fetchEscapeRule(token: String, type: Int)
            : Flowable<EscapeRuleResult>
    = KoinJavaComponent.get<NetService>(NetService::class.java)
            .createPuller(EscapeRuleParser())
            .pull(NetService.GetRequest(String.format(Locale.US,
                    "/space/api/sec_label/escape_rule/approval/def?token=%s&type=%d", token, type)))
}
