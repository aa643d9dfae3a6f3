/*
 * Returns the session component for a passport scope, and null for any other holder instead of
 * throwing.
 */
package app.either

import app.passport6.ViewPassportHelper
import app.passport6.ViewPassportScope

/** The component generated for a holder: a passport scope's is its user session's component. */
object Unwrapper {
    @JvmStatic
    fun unwrap(holder: Any): Any? = (holder as? ViewPassportScope)?.let { ViewPassportHelper.createSessionComponent(it) }
}
