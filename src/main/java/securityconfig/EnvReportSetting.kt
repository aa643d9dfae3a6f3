/*
 * Environment report section holding a switch, a version, two interval values and four collection
 * flags. Every collection flag defaults to false, so no device identifier is collected unless the
 * JSON enables it.
 */
package securityconfig

import com.google.gson.annotations.SerializedName
import model.ParamsBase

class EnvReportSetting(
    //是否开启功能
    @SerializedName("enabled")
    val enabled: Boolean = true,
    //版本号
    @SerializedName("version")
    val version: Int = 0,
     //采集数据的上报间隔
    @SerializedName("report_interval")
    val reportInterval: Int = 24,
     //每次采集数据的最小间隔
    @SerializedName("min_report_interval")
    val minReportInterval: Int =28800,
     //是否采集AndroidId
    @SerializedName("collect_android_id")
    val collectAndroidId: Boolean = false,
     //是否采集ICCID
    @SerializedName("collect_iccid")
    val collectIccid: Boolean = false,
     //是否采集IMEI
    @SerializedName("collect_imei")
    val collectImei: Boolean = false,
     //是否采集MAC地址
    @SerializedName("collect_mac")
    val collectMac: Boolean = false
) : ParamsBase() {
    /**
     * Lists all eight fields in declaration order for ParamsBase. A field added to the constructor
     * must also be added here to be passed on.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(
            enabled,
            version,
            reportInterval,
            minReportInterval,
            collectAndroidId,
            collectIccid,
            collectImei,
            collectMac
        )
    }
}
