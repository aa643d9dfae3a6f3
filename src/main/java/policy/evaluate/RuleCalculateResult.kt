/*
 * Effect of one rule calculation, with an optional action list that defaults to null.
 */
package policy.evaluate

import com.google.gson.annotations.SerializedName

data class RuleCalculateResult(

    @SerializedName("effect")
    val effect: String,

    @SerializedName("actions")
    val actions: MutableList<String>? = null

)
