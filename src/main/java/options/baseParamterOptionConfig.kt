/*
 * Subclasses override initParams to read their options from the request. The base one does
 * nothing, so for this class handle has no effect.
 */
package options

import bullet.schema.SchemaHandler
import bullet.schema.SchemaRequest

/** Base of the option configs: handling a schema request runs [initParams]. */
open class baseParamterOptionConfig : SchemaHandler {
    open fun initParams(request: SchemaRequest) {
    }

    override fun handle(request: SchemaRequest) = initParams(request)
}
