package quanozo.handler

import com.android.ttcjpaysdk.base.h5.quanozo.base.JsbBaseHandler
import com.android.ttcjpaysdk.base.h5.quanozo.base.NothingInput
import com.android.ttcjpaysdk.base.h5.quanozo.base.NothingOutput

/**
 * JSB handler named brilano.login with no input or output; subclasses cannot rename it.
 */
abstract class LoginHandler : JsbBaseHandler<NothingInput, NothingOutput>() {

    private val methodName = "brilano.login"

    final override fun getName(): String = methodName

    /**
     * No function map is supplied, so null is returned.
     */
    final override fun getFunctionMap(info: NothingInput): MutableMap<String, () -> Boolean>? {
        return null
    }
}
