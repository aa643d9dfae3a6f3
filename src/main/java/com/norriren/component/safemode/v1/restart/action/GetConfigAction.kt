/*
 * Reports itself, then asks RestartFacade's config for the safe mode status and stores a
 * successful answer in SafeModeStorage. An error is ignored and leaves the stored value as it was.
 */
package com.norriren.component.safemode.v1.restart.action

import android.content.Context
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import safemode3.RestartFacade
import safemode3.RestartStatus
import safemode5.SafeModeStorage

/**
 * Asks the program's status fetcher whether safe mode is on and keeps the answer under
 * KEY_SAFE_MODE_STATUS. It ends no restart: the actions after it still run.
 */
class GetConfigAction : BaseRestartAction() {
    override fun name(): String = "GetConfigAction"

    override fun execute(target: RestartStatus, context: Context): Boolean {
        reportStatus(target)
        RestartFacade.config.fetchSafeModeStatus(object : IGetDataCallback<Boolean> {
            override fun onError(err: ErrorResult) {}

            override fun onSuccess(data: Boolean) {
                SafeModeStorage.putBoolean(KEY_SAFE_MODE_STATUS, data)
            }
        })
        // Returns without waiting for the callback, so the answer may be stored only after this
        // method has returned.
        return false
    }

    companion object {
        const val KEY_SAFE_MODE_STATUS = "safe_mode_status"
    }
}
