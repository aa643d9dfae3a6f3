package quanozo.handler

import com.android.ttcjpaysdk.base.h5.quanozo.base.JsbBaseHandler
import com.android.ttcjpaysdk.base.h5.quanozo.base.NothingInput
import com.android.ttcjpaysdk.base.h5.quanozo.base.NothingOutput

/**
 * JSB handler named brilano.blockNativeBack that takes and returns nothing; name and function map
 * are final.
 */
abstract class BlockNativeBackHandler : JsbBaseHandler<NothingInput, NothingOutput>() {

    private val methodName = "brilano.blockNativeBack"

    final override fun getName(): String = methodName

    /**
     * No function map is supplied for this method, so null is returned.
     */
    final override fun getFunctionMap(info: NothingInput): MutableMap<String, () -> Boolean>? {
        return null
    }
}
