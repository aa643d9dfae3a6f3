package quanozo.handler

import com.android.ttcjpaysdk.base.h5.quanozo.base.JsbBaseHandler
import com.android.ttcjpaysdk.base.h5.quanozo.base.NothingInput
import com.android.ttcjpaysdk.base.h5.quanozo.base.NothingOutput

/**
 * JSB handler named brilano.rrpUpload with no input or output; subclasses cannot rename it.
 */
abstract class RrpUploadHandler : JsbBaseHandler<NothingInput, NothingOutput>() {
    private val methodName = "brilano.rrpUpload"
    /**
     * No function map is supplied, so null is returned.
     */
    final override fun getFunctionMap(input: NothingInput): MutableMap<String, () -> Boolean>? {
        return null
    }

    final override fun getName(): String = methodName
}
