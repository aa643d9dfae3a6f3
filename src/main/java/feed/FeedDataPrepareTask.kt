package feed

import flowtask.TaskKey2

/**
 * The start task for the preparation of the feed's data. Other tasks' providers order themselves against it by its key
 * ("feed_data_prepare") in the task flow.
 */
class FeedDataPrepareTask {
    companion object {
        private val KEY = TaskKey2("feed_data_prepare")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
