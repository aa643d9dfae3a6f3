/*
 * Keeps the current step in a ViewModel so it outlives a configuration change, and reads the
 * step's info through MelbeBexRouter.convertStepInfo.
 */
package app.passport.flow

import androidx.lifecycle.ViewModel
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData

/** Holds the step a flow screen shows, across configuration changes. */
class FlowStepViewModel : ViewModel() {
    var stepData: BaseStepData? = null

    /** The step's info read as [type]; null when there is no step. */
    fun <T> typedStepInfo(type: Class<T>): T? = MelbeBexRouter.convertStepInfo(stepData?.stepInfo, type)
}
