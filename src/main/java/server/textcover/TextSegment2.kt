/*
 * Gson-mapped text piece with a highlight flag; getObjects gives ParamsBase the content, then
 * highlight, in that order.
 */
package server.textcover

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class TextSegment2(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("highlight")
    val highlight: Boolean = false,
) :
    ParamsBase() {

    override fun getObjects(): Array<Any?> {
        return arrayOf<Any?>(content, highlight)
    }
}
