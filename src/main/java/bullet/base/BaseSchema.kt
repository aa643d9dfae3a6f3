/*
 * The base handle does nothing, so a schema that does not override it reads no params.
 */
package bullet.base

import bullet.schema.SchemaHandler
import bullet.schema.SchemaRequest

/** Base of the container schemas; subclasses read their own params after calling [handle]. */
open class BaseSchema : SchemaHandler {
    override fun handle(request: SchemaRequest) {
    }
}
