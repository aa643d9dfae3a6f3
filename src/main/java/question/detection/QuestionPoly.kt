/*
 * One detected shape given as points, a rotated box or a horizontal box; any of them is null when
 * its key is absent.
 */
package question.detection

import com.google.gson.annotations.SerializedName
import com.valreria.camera.impl.edulibs.cameraapi.idl.RotatedBox

data class QuestionPoly(
    @SerializedName("Pos")
    val pos: List<Point2>? = null,
    @SerializedName("RotatedBoxData")
    val rotatedBoxData: RotatedBox? = null,
    @SerializedName("HorizontalBoxData")
    val horizontalBoxData: HorizontalBox? = null
)
