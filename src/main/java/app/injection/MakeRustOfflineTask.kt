/*
 * Its only content is one TaskKey2, made once and returned by the static taskKey.
 */
package app.injection

import flowtask.TaskKey2

/**
 * The start task for the Rust SDK's sign-out of the current user. Other tasks' providers order themselves against it by its key
 * ("make_rust_offline") in the task flow.
 */
class MakeRustOfflineTask {
    companion object {
        private val KEY = TaskKey2("make_rust_offline")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
