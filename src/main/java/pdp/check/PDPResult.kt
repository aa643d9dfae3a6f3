/*
 * Holds one check outcome; every field has a default, so PDPResult() means code 0, an empty
 * message and null for the rest.
 */
package pdp.check

import ruler.RulerResult

data class PDPResult(
    val code: Int = 0,
    val msg: String = "",
    val actionData: Any? = null,
    val context: Map<String, Any>? = null,
    val extraInfo: Map<String, Any>? = null,
    val rulerResult: RulerResult? = null,
)
