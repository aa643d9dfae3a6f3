package quanozo.handler

import com.android.ttcjpaysdk.base.h5.quanozo.base.JsbBaseHandler
import com.android.ttcjpaysdk.base.h5.quanozo.base.NothingInput
import com.android.ttcjpaysdk.base.h5.quanozo.base.NothingOutput

/**
 * JSB handler named brilano.disableHistory with no input or output; subclasses cannot rename it.
 */
abstract class DisableHistoryHandler : JsbBaseHandler<NothingInput, NothingOutput>() {

    private val methodName = "brilano.disableHistory"

    final override fun getName(): String = methodName

    /**
     * No function map is supplied for this method, so null is returned.
     */
    final override fun getFunctionMap(info: NothingInput): MutableMap<String, () -> Boolean>? {
        return null
    }
}
