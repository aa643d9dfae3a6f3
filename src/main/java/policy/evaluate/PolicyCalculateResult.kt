/*
 * The effect of a calculation, optionally with its actions and the PolicyCalculateInfo behind it;
 * both of these default to null.
 */
package policy.evaluate

import com.google.gson.annotations.SerializedName

data class PolicyCalculateResult(

    @SerializedName("effect")
    val effect: String,

    @SerializedName("actions")
    val actions: MutableList<String>? = null,

    @SerializedName("calculateInfo")
    val calculateInfo: PolicyCalculateInfo? = null

)
