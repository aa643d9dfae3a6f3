/*
 * Holds the auth mode and string attributes for an upload. getObjects hands both to ParamsBase in
 * a fixed order: mode first.
 */
package upload.engine

import com.valreria.evdanix.upload.sdk.api.model.AuthMode
import common.params.ParamsBase

class UploadAuthPayload(
    val authMode: AuthMode,
    val attributes: Map<String, String>
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(authMode, attributes)
    }
}
