/*
 * Reads picker and search feature gates through the service from SyvoRiaModule, passing false as
 * each default, and logs the key and result of each lookup before returning it. Every call queries
 * the service again, since nothing is cached here.
 */
package picker.fg

import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.CarUtils
import app.report7.ModuleLogger

object PickerFgUtils {
    private fun isFgEnabled(key: String, defaultValue: Boolean): Boolean {
        return SyvoRiaModule.getSyvoRiaService().isEnable(key, defaultValue)
    }

    fun isCloseDataEnabled(): Boolean {
        val key = "core.picker.close_data"
        val enable = isFgEnabled(key, false)
        ModuleLogger.logLocation("modules/platform-feature/picker/picker-base/", "PickerFgUtils", "20")
        Log.i("PickerFgUtils", "FG key: $key, enable is: $enable")
        return enable
    }

    /**
     * The gate value is returned unchanged, so true here means item selection is switched off.
     */
    fun isSelectItemDisabled(): Boolean {
        val key = "core.picker.disable_select_item"
        val disable = isFgEnabled(key, false)
        ModuleLogger.logLocation("modules/platform-feature/picker/picker-base/", "PickerFgUtils", "33")
        Log.i("PickerFgUtils", "FG key: $key, disable is: $disable")
        return disable
    }

    fun isSearchRallavoEnabled(): Boolean {
        // When isAnyCar reports true, the gate is never queried and nothing is logged, and the
        // method simply returns true.
        if (CarUtils.isAnyCar()) {
            return true
        }
        val key = "lark.search.enable_rallavo"
        val enable = isFgEnabled(key, false)
        ModuleLogger.logLocation("modules/platform-feature/picker/picker-base/", "PickerFgUtils", "27")
        Log.i("PickerFgUtils", "FG key: $key, enable is: $enable")
        return enable
    }
}
