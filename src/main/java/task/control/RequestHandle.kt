/*
 * Contract for sending an identified input with progress reporting, and for cancelling.
 */
package task.control

import progress.ExportProgressListener

interface RequestHandle {

    /**
     * Every argument is nullable, so implementations must handle null values.
     */
    fun send(id: String?, input: String?, listener: ExportProgressListener?)

    fun cancel()

}
