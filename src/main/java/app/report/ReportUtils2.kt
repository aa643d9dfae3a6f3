/*
 * Java-callable aliases that forward to CCMReportUtils; the Int objType fills the nullable
 * parameter there, and reportError maps to reportFailure.
 */
package app.report

/** The same reports, as the Java commands name them. */
object ReportUtils2 {
    @JvmStatic
    fun reportSuccess(action: String, code: Int, objType: Int) = CCMReportUtils.reportSuccess(action, code, objType)

    @JvmStatic
    fun reportError(action: String, throwable: Throwable?, objType: Int) = CCMReportUtils.reportFailure(action, throwable, objType)
}
