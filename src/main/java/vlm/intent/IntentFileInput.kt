/*
 * Wraps one bitmap as an intent input, typed IMAGE unless told otherwise, and returns both values
 * from getObjects.
 */
package vlm.intent

import android.graphics.Bitmap
import com.valreria.camera.api.vlm.VLMFileDataType
import params.ParamsBase

class IntentFileInput(
    val bitmap: Bitmap,
    val dataType: VLMFileDataType = VLMFileDataType.IMAGE
) : ParamsBase() {
    override fun getObjects() = arrayOf(bitmap, dataType)
}
