/*
 * The service objects are made once for each component: sdkServices is built with the component
 * and rendaNorService with it. Callers therefore reach one RendaNorService through sdkServices.
 * getRiskTags moves a blocking SDK send onto the IO dispatcher and folds its outcome into a
 * CallResult.
 */
package com.ss.android.lark.calendar.impl.framework.usercomponent

import com.bytedance.lark.pb.basic.v1.Command
import com.google.gson.Gson
import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.calendar.impl.utils.CallResult
import com.ss.android.lark.pb.compliance.MGetRendaNorByTokenRequest
import com.ss.android.lark.pb.compliance.MGetRendaNorByTokenResponse
import com.ss.android.lark.sdk.SdkSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The calendar's part of a user session: the SDK services it sends its requests through. */
class CalendarUserComponent {
    val sdkServices = SdkServices()

    class SdkServices {
        val rendaNorService = RendaNorService()
    }

    /** Asks the server for the risk tags of resource tokens. */
    class RendaNorService {
        suspend fun getRiskTags(tokens: List<String>): CallResult<MGetRendaNorByTokenResponse, ErrorResult> =
            withContext(Dispatchers.IO) {
                // The reply bytes are read as a string and parsed by Gson into the response class;
                // a new Gson is made for each reply.
                val result = SdkSender.syncSendMayError(
                    Command.M_GET_RENDA_NOR_BY_TOKEN,
                    MGetRendaNorByTokenRequest(tokens),
                ) { bytes -> Gson().fromJson(String(bytes), MGetRendaNorByTokenResponse::class.java) }
                val data = result.data
                // Success needs both data and no error. A reply with no error and no data becomes
                // a Failure whose error is null.
                if (result.error == null && data != null) CallResult.Success(data) else CallResult.Failure(result.error)
            }
    }
}
