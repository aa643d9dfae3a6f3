/*
 * Builds a GET to the secret visibility path and sends it through the NetService taken from Koin.
 */
package com.bytedance.ee.bear.middleground.permission.secret

import com.bytedance.ee.bear.VisibleSecretResult
import com.bytedance.ee.bear.contract.NetService
import io.reactivex.Flowable
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/** Asks the permission server whether a document's secret level shows. */
class SecretApprovalFetcher {
    companion object {
        private const val VISIBLE = "/space/api/secret/visible/"

        fun fetchVisibleSecret(suffix: String?, secretKey: Int): Flowable<VisibleSecretResult> {
            // A null suffix becomes empty, so the request then goes to the bare path.
            val request = NetService.GetRequest(VISIBLE + suffix.orEmpty())
            // The level key goes as a decimal query parameter; for example, 3 is sent as "3".
            request.addParam("secret_key", "$secretKey")
            // The NetService is looked up from Koin on each call, not kept.
            return KoinJavaComponent.get<NetService>(NetService::class.java)
                .create(NetService.NetResult { JSONObject(it); VisibleSecretResult() }).request(request)
        }
    }
}
