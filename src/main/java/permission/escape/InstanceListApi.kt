/*
 * Fetches the approval instances already raised for a document, with token and type in the query
 * string and InstanceListParser reading the reply. Locale.US keeps the formatted type in ASCII
 * digits.
 */
package permission.escape

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.escape.request.InstanceListResult
import io.reactivex.Flowable
import java.util.Locale
import org.koin.java.KoinJavaComponent

object InstanceListApi {
    @JvmStatic
    fun fetchInstanceList(token: String, type: Int)
            : Flowable<InstanceListResult>
    = KoinJavaComponent.get<NetService>(NetService::class.java)
            .createPuller(InstanceListParser())
            .pull(NetService.GetRequest(String.format(Locale.US,
                    "/space/api/sec_label/escape_rule/approval/instance/list?token=%s&type=%d", token, type)))
}
