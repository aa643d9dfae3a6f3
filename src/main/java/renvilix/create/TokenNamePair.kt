/*
 * Immutable token and name pair that is exposed to ParamsBase in that order.
 */
package renvilix.create

import app.params.ParamsBase

public class TokenNamePair(public val token: String, public val name: String): ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(token, name)
    }
}
