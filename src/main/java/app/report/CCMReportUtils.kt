/*
 * Writes one tagged info log line for each outcome of a document action, with success and failure
 * both going to the CCMReport tag.
 */
package app.report

import log3.BearLogger

/** Reports how a document action (copy, move, ...) ended, with the object type it was for. */
object CCMReportUtils {
    @JvmStatic
    fun reportSuccess(action: String, code: Int, objType: Int?) {
        BearLogger.infoTagged("CCMReport", "$action success code=$code type=$objType")
    }

    @JvmStatic
    fun reportFailure(action: String, throwable: Throwable?, objType: Int?) {
        // A null throwable or objType is printed as null in the message.
        BearLogger.infoTagged("CCMReport", "$action failure type=$objType error=$throwable")
    }
}
