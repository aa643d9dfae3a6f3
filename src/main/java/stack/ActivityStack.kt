package stack

import android.app.Activity

/** The activities alive now, in the order they were created (as the start's activity stack follows them). */
class ActivityStack private constructor() {

    fun getActivities(): Set<Activity> = app.fragment.observer.ActivityStack.getActivities()

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = instance
    }
}
