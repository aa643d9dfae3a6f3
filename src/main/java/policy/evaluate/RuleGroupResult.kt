/*
 * Combined effect and optional actions of a rule group, plus the name of its combineAlgorithm.
 */
package policy.evaluate

import com.google.gson.annotations.SerializedName

data class RuleGroupResult(
    @SerializedName("effect")
    val effect: String,

    @SerializedName("actions")
    val actions: MutableList<String>?,

    @SerializedName("combineAlgorithm")
    val combineAlgorithm: String

)
