/*
 * Holds the server error codes matched by WorkbenchAddItem and the log tag used by
 * WorkbenchStatusParser, each behind a read-only getter.
 */
package renvilix

object WorkbenchConstants {
    private val LOG_TAG = "WorkBenchDataParser"
    private val NOT_INCLUDED_CODE = 800004110
    private val LIMIT_CODE = 800004109

    val notIncludedCode: Int
        get() = NOT_INCLUDED_CODE

    val logTag: String
        get() = LOG_TAG

    val limitCode: Int
        get() = LIMIT_CODE
}
