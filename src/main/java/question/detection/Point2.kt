/*
 * Point whose x and y default to 0.0 and reach ParamsBase through getObjects, x first.
 */
package question.detection

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class Point2(
    @SerializedName("x")
    val x: Double = 0.0,
    @SerializedName("y")
    val y: Double = 0.0
) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(x, y)
}
