package app.callback12

/** The end of a step of routing: finished with a status, or passed on. */
interface CompletionCallback {
    /** The request was finished, with [status] (200 when opened, 404 when nothing could open it). */
    fun onComplete(status: Int)

    /** This step did not finish the request; the next one may. */
    fun onCancel()
}
