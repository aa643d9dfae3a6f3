/*
 * The key is created once in the companion, and taskKey, static for Java callers, always returns
 * that one instance.
 */
package app.injection

import flowtask.TaskKey2

/**
 * The start task for the Rust SDK's sign-in of a background user. Other tasks' providers order themselves against it by its key
 * ("make_rust_background_online") in the task flow.
 */
class MakeRustBackgroundOnlineTask {
    companion object {
        private val KEY = TaskKey2("make_rust_background_online")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
