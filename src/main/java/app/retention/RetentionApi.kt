/*
 * Builds GET requests under one path prefix and sends them through the NetService resolved from
 * Koin, returning a Flowable of the parsed result.
 */
package app.retention

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.retention.RetentionSettingVisible
import io.reactivex.Flowable
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/** The documents' retention (keep-for-a-time) settings on the server. */
object RetentionApi {
    private const val HOST = "/space/api/retention/"

    /** Whether the retention setting of the document shows. */
    @JvmStatic
    fun fetchSettingVisible(type: Int, token: String?): Flowable<RetentionSettingVisible> {
        // The full request path is HOST followed by setting/visible/, that is
        // /space/api/retention/setting/visible/.
        val request = NetService.GetRequest(HOST + "setting/visible/")
        request.addParam("obj_type", "$type")
        // A null token is sent as an empty string.
        request.addParam("token", token.orEmpty())
        // The result parser builds a JSONObject from the body first, which throws when the text is
        // not a JSON object.
        return KoinJavaComponent.get<NetService>(NetService::class.java)
            .create(NetService.NetResult { JSONObject(it); RetentionSettingVisible() }).request(request)
    }

    /** The path of the retention requests. */
    @JvmStatic
    fun getRetentionHost2(): String = HOST
}
