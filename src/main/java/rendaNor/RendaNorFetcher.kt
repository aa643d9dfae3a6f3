/*
 * Looks up the rendaNorService from the user component's sdkServices, then suspends while it
 * fetches risk tags for the given tokens, returning its CallResult directly.
 */
package rendaNor

import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.calendar.impl.framework.usercomponent.CalendarUserComponent
import com.ss.android.lark.calendar.impl.utils.CallResult
import com.ss.android.lark.pb.compliance.MGetRendaNorByTokenResponse

class RendaNorFetcher(private val provider: CalendarUserComponent) {

    suspend fun fetchRiskTags(token: List<String>): CallResult<MGetRendaNorByTokenResponse, ErrorResult> {
        // The service is read from the provider on every call, not stored in a field.
        val rendaNorService = provider.sdkServices.rendaNorService

        return rendaNorService.getRiskTags(token)
    }
}
