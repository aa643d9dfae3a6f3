/*
 * Holds client retry settings for realtime calls. Retry defaults to on only outside oversea hosts,
 * with one retry per call and default code lists.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import com.valreria.common.apphost.AppHost

/**
 * The nullable fields can be set to null by an explicit JSON null, so readers must handle null as
 * well as the defaults.
 */
data class RealtimeClientRetryConfig(
    @SerializedName("enable_client_retry")
    val enableRetry: Boolean? = !AppHost.isOversea(),
    @SerializedName("max_retry_times_in_single_call")
    val maxRetryTimesInSingleCall: Int? = 1,
    @SerializedName("retry_error_code_list")
    val retryCodeList : List<Int>? = listOf(10005, 10002, 10006),
    @SerializedName("unlimited_retry_sub_error_code_list")
    val unlimitedRetrySubErrorCodeList : List<Int>? = listOf(622),
    @SerializedName("enable_server_error_retry")
    val enableServerErrorRetry: Boolean = true,
    @SerializedName("enable_server_error_ui")
    val enableServerErrorUI: Boolean = false
)
