package thermal.sdk

import com.bytedance.supervisor.runtime.common.Logger
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalLevelSnapshot

import org.json.JSONException
import org.json.JSONObject

/**
 * Vivo 温控数据 data bean，可通过 toJson 转换为 json
 * @property source String 资源来源
 * @property callbackInfo SdkInfo? 触发温度回调返回的数据，包括系统温度（temperature），CPU 提示温度等级(cpu)
 * @property queryInfo SdkInfo 主动调用查询接口返回的系统温度（temperature），CPU 提示等级和网络带宽等级
 * @property cpuCount Int 当前设备的 cpu 个数
 * @property cpuInfoList List<ThermalLevelSnapshot> 当前 cpu 的信息列表
 * @property processCpuRate Double 当前进程使用的 cpu 占比
 * @property temperatureCPU Double 手机当前 cpu 温度
 * @property temperatureBattery Double 手机当前电池温度
 * @property displayMode String 渲染模式
 * @property isSharing Boolean 是否正在共享
 * @property hasBeenDowngraded Boolean 码率有没有被降级
 * @property isSubtitleOn Boolean 是否正在使用字幕
 * @property effectBackgroundOn Boolean 是否使用背景效果
 * @property effectAvatarOn Boolean 是否使用头像效果
 * @property effectFilterOn Boolean 是否使用滤镜效果
 * @property effectTouchUpOn Boolean 是否使用美颜效果
 */
data class VivoThermalData(
        val source: String,
        val callbackInfo: SdkInfo?,
        val queryInfo: SdkInfo,
        val cpuCount: Int,
        val cpuInfoList: List<ThermalLevelSnapshot>,
        val processCpuRate: Double,
        val temperatureCPU: Double,
        val temperatureBattery: Double,
        val displayMode: String,
        val isSharing: Boolean,
        val hasBeenDowngraded: Boolean,
        val isSubtitleOn: Boolean,
        val effectBackgroundOn: Boolean,
        val effectAvatarOn: Boolean,
        val effectFilterOn: Boolean,
        val effectTouchUpOn: Boolean

) {
    companion object

    /**
     * 把 cpuInfoList 所有元素拼接成一个使用 # 分割的字符串
     * @return String
     */
    private fun joinCpuInfoList(): String {
        // Each snapshot contributes its describe() text, so an empty list yields an empty string;
        // the separator is not escaped if describe() itself contains "#".
        return cpuInfoList.joinToString("#") { info -> info.describe() }
    }

    /**
     * Any JSONException stops filling at the failing key and is only logged, so the caller still
     * gets a partial object holding every key put before the failure.
     */
    fun toJson(): JSONObject {
        val resultJson = JSONObject()
        try {
            resultJson.put("source", source)
            // The callback keys are written only when callback info exists; a null temperature or
            // cpu level is reported as 0 rather than left out.
            callbackInfo?.also { info ->
                resultJson.put("callback_sys_temperature", info.temperature ?: 0)
                resultJson.put("callback_cpu_level", info.cpu ?: 0)
            }
            // Only the temperature has a 0 fallback here; cpu and network are put as they are, and
            // JSONObject.put removes the key when the value is null.
            resultJson.put("query_sys_temperature", queryInfo.temperature ?: 0)
            resultJson.put("query_cpu_level", queryInfo.cpu)
            resultJson.put("query_network_level", queryInfo.network)
            resultJson.put("process_cpu_rate", processCpuRate)
            resultJson.put("cpu_temperature", temperatureCPU)
            resultJson.put("battery_temperature", temperatureBattery)
            resultJson.put("display_mode", displayMode)
            // The Boolean flags are sent as the strings "true"/"false", not JSON booleans, so
            // readers of this payload must compare text.
            resultJson.put("is_subtitle", isSubtitleOn.toString())
            resultJson.put("is_sharing", isSharing.toString())
            resultJson.put("is_downgraded", hasBeenDowngraded.toString())
            resultJson.put("cpu_count", cpuCount)
            // The CPU list goes out as one "#"-joined string, not as a JSON array.
            resultJson.put("cpu_info_list", joinCpuInfoList())
            resultJson.put("is_background", effectBackgroundOn.toString())
            resultJson.put("is_avatar", effectAvatarOn.toString())
            resultJson.put("is_filter", effectFilterOn.toString())
            resultJson.put("is_touchup", effectTouchUpOn.toString())
        } catch (e: JSONException) {
            Logger.e("VivoThermalData", e.message)
        }
        return resultJson
    }
}
