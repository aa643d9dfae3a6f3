/*
 * Gson fills two nullable flags from JSON keys. A missing key keeps false, but an explicit JSON
 * null leaves the field null.
 */
package settings.config

import com.google.gson.annotations.SerializedName

data class AboutCertificationConfig(
    @SerializedName("open_wang_wen_enable")
    val openWangWenEnable: Boolean? = false,
    @SerializedName("open_jing_b2_enable")
    val openJingB2Enable: Boolean? = false
)
