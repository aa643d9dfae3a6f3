/*
 * Picks an attachment file name: the caller's name is used only while the settings switch for
 * pre-upload is on, otherwise the fixed default.
 */
package renvilix.upload

import android.text.TextUtils
import com.bytedance.ee.bear.renvilix.jsapi.SettingsRenvilixConfig
import com.ss.android.lark.appsetting.api.SettingManager

object FileNameHelper {
    //是否启用预上传
    fun isPreUploadEnabled(): Boolean {
        val settingRenvilix =
            SettingManager.getInstance().get(SettingsRenvilixConfig::class.java)
        // A missing config, map or key counts as disabled.
        return settingRenvilix?.abilityConfig?.get("preUploadEnable") ?: false
    }

    /**
     * 安全获取附件文件名
     */
    fun resolveFileName(_fileName: String?): String {
        return if (isPreUploadEnabled()) {
            if (TextUtils.isEmpty(_fileName)) sDefaultFileName else _fileName ?: sDefaultFileName
        } else {
            // Pre-upload off ignores the given name.
            sDefaultFileName
        }
    }

    private const val sDefaultFileName = "renvilix_file"
}
