/*
 * Request for a combined verify-and-pay call that carries the method name, merchant id, process
 * info and risk info, and serializes itself to a JSON string.
 */
package payment2;

import com.android.ttcjpaysdk.fastpay.data.ProcessInfo;

import org.json.JSONObject;

import cashier.pay.RiskInfo;

import jsonmodel.BaseBean;
import jsonmodel.JsonUtils2;

public class VerifyAndPayRequest implements BaseBean {
    public String method = "cashdesk.sdk.pay.verify_and_one_key_pay";

    public String merchant_id;

    public ProcessInfo process_info;

    public RiskInfo risk_info;

    public String toJsonString() {
        JSONObject jsonObject = JsonUtils2.toJsonObject(this);
        // Returns null instead of a string when the conversion gives no object.
        if (jsonObject != null) {
            return jsonObject.toString();
        }
        return null;
    }
}
