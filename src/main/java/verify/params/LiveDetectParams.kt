/*
 * Live detection parameters for the LIVEDETECT flow, validated from the nested URL params, whose
 * configuration JSON is checked against the signing state.
 */
package verify.params

import com.android.ttcjpaysdk.base.service.DyVerifyFlow
import org.json.JSONObject

class LiveDetectParams(var verify_url_params : VerifyUrlParams = VerifyUrlParams()): BaseVerifyParams() {

    override val vmFlowType: DyVerifyFlow
        get() = DyVerifyFlow.LIVEDETECT

    /**
     * Signed users need only a non-blank config; unsigned ones need non-blank agreement_desc and
     * agreement_url, and missing keys read as blank; malformed JSON yields false.
     */
    private fun isConfigurationParamsValid(config_params:String?, is_signed: Boolean): Boolean {
        try{
            if (!config_params.isNullOrBlank()) {
                if (is_signed) {
                    return true
                } else {
                    val desc = JSONObject(config_params).optString("agreement_desc")
                    val url = JSONObject(config_params).optString("agreement_url")
                    return !(desc.isBlank() || url.isBlank())
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Only is_signed equal to "1" counts as signed; any other non-blank value requires the
     * agreement fields.
     */
    override fun isValid(): Boolean {
        return !(
                verify_url_params.member_biz_order_no.isBlank() ||
                verify_url_params.live_route.isBlank() ||
                verify_url_params.is_signed.isBlank()||
                verify_url_params.source.isBlank() ||
                !isConfigurationParamsValid(verify_url_params.configuration_params, verify_url_params.is_signed == "1")
        )
    }
}
