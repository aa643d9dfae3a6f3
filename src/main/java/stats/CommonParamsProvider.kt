/*
 * Declares one method that returns a nullable map of report params keyed by string.
 */
package stats

/**
 * Supplies the params every configured report carries.
 */
interface CommonParamsProvider {
    fun getCommonParams(): Map<String, Any>?
}
