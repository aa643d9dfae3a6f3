/*
 * Loads a boolean setting that always reports true. When the named feature switch is off, the
 * callback succeeds at once. Otherwise a config fetch is started on the config service, two log
 * lines are written, and then the callback succeeds.
 */
package renvivo.setting

import app.report7.ModuleLogger
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.renvivo.impl.RenviVoConfigService
import com.ss.android.lark.log.Log
import com.ss.android.lark.setting.export.internal.IInnerSettingPlugin
import moments.callback.BooleanLoader

@IInnerSettingPlugin
class RenviVoSettingPlugin : BooleanLoader {

    companion object {
        private const val TAG = "RenviVoSettingRequester"
    }

    override fun load(callback: IGetDataCallback<Boolean>) {
        // FG 控制
        if (!SyvoRiaModule.getSyvoRiaService().isEnable("lark.renvivo.switch")) {
            callback.onSuccess(true)
            return
        }

        RenviVoConfigService.getInstance().fetchRenviVoConfig()
        ModuleLogger.d("modules/biz/im/lean-mode/", TAG, "32")
        Log.i(TAG, "lean mode request success")
        callback.onSuccess(true)
    }
}
