package reporting

import log3.BearLogger

/** Reports a caught error that the program goes on after (such as a result too large to send); it goes to the log. */
object ErrorReporter {
    @JvmStatic
    fun report(tag: String, throwable: Throwable) {
        BearLogger.errorTaggedWithThrowable(tag, "reported error: ${throwable.message}", throwable)
    }
}
