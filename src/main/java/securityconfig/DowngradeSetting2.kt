/*
 * Section under the "akexg" key with one downgrade flag, off by default.
 */
package securityconfig

import com.google.gson.annotations.SerializedName
import model.ParamsBase

class DowngradeSetting2(
    @SerializedName("downgrade")
    val downgrade: Boolean = false
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(downgrade)
    }
}
