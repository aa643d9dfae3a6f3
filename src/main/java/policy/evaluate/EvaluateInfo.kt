/*
 * Gson-mapped record tying one evaluateUk to its policy set keys and an optional operateTime.
 */
package policy.evaluate

import com.google.gson.annotations.SerializedName

data class EvaluateInfo(
    @SerializedName("evaluateUk")
    val evaluateUk: String,
    @SerializedName("policySetKeys")
    val policySetKeys: MutableList<String>,
    @SerializedName("operateTime")
    val operateTime: String?
)
