/*
 * Common test that retry policies use to decide whether an error code matches.
 */
package retry

interface RetryRule {
    fun matches(errorCode: String?): Boolean
}
