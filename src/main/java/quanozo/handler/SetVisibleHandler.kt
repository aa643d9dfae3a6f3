package quanozo.handler

import com.android.ttcjpaysdk.base.h5.quanozo.base.JsbBaseHandler
import com.android.ttcjpaysdk.base.h5.quanozo.base.NothingInput
import com.android.ttcjpaysdk.base.h5.quanozo.base.NothingOutput

/**
 * JSB handler named brilano.setVisible with no input or output; subclasses cannot rename it.
 */
abstract class SetVisibleHandler : JsbBaseHandler<NothingInput, NothingOutput>() {

    private val methodName = "brilano.setVisible"

    /**
     * No function map is supplied, so null is returned.
     */
    final override fun getFunctionMap(input: NothingInput): MutableMap<String, () -> Boolean>? {
        return null
    }

    final override fun getName(): String = methodName
}
