/*
 * Two Gson-read flags default to true when their keys are missing. They are exposed through
 * getters, and getObjects hands them to ParamsBase.
 */
package settings.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

/**
 * 是否开放给用户字体大小调节
 */
class FontSizeConfig(
    @SerializedName("allow_user_font_size_14") private val allowUserFontSize14: Boolean = true,
    @SerializedName("allow_user_font_size_26") private val allowUserFontSize26: Boolean = true,
) : ParamsBase() {
    fun getAllowUserFontSize14(): Boolean = allowUserFontSize14

    fun getAllowUserFontSize26(): Boolean = allowUserFontSize26

    /**
     * The array keeps the constructor order, 14 then 26. A new field must be added here too, or
     * getObjects leaves it out.
     */
    override fun getObjects(): Array<Any?> = arrayOf(
        allowUserFontSize14,
        allowUserFontSize26,
    )
}
