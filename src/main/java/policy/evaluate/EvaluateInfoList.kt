/*
 * Carries a list of EvaluateInfo records, read by Gson under evaluateInfos, as ParamsBase
 * parameters.
 */
package policy.evaluate

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class EvaluateInfoList(
    @SerializedName("evaluateInfos")
    val evaluateInfoList: MutableList<EvaluateInfo>
) : ParamsBase() {
    /**
     * Yields a one-element array holding the list itself, not its entries spread out.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(evaluateInfoList)
    }
}
