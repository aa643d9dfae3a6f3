/*
 * Gson-mapped encoder settings: frame rate 6 and a 1280 by 720 size by default; getObjects gives
 * ParamsBase frameRate, width, then height.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class EncoderConfig(
        @SerializedName("frame_rate")private val frameRate:Int = 6,
        @SerializedName("encoder_width")private val encoderWidth:Int = 1280,
        @SerializedName("encoder_height") private val encoderHeight:Int = 720
) :ParamsBase(){
    override fun getObjects(): Array<Any> {
        return arrayOf(frameRate,encoderWidth,encoderHeight)
    }

}
