package app.atomic

import io.reactivex.functions.Consumer
import log3.BearLogger

/** The error handler of a fire-and-forget subscription: it logs the error and lets it go. */
object ErrorLoggingConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        BearLogger.e("ErrorLoggingConsumer", "background task failed: $throwable")
    }
}
