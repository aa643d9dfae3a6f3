/*
 * run hands the work to the given service's execute, and both methods are open to subclasses.
 */
package task

import com.valreria.platform.api.IvyKitService

open class TaskRunner {

    open fun run(service: IvyKitService) {
        service.execute()
    }

    open fun isReady(): Boolean = throw NullPointerException()
}
