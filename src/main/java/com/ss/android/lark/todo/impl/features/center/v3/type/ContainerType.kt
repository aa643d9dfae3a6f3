/*
 * Ties each container the task center can show to the string its analytics report.
 */
package com.ss.android.lark.todo.impl.features.center.v3.type

/** Which container the task center shows; each reports under its analytics key. */
enum class ContainerType(val analyticsKey: String) {
    /**
     * UNKNOWN reports the empty string.
     */
    UNKNOWN(""),
    MY_TASKS("my_tasks"),
    MY_FOLLOWED("my_followed"),
    MY_CREATED("my_created"),
    MY_ASSIGNED("my_assigned"),
    TASK_LIST("task_list"),
    TASK_LISTS("task_lists"),
    ACTIVITIES("activities");

    companion object {
        /**
         * Gives the same value as analyticsKey, exposed statically for Java callers.
         */
        @JvmStatic
        fun toAnalyticsKey(containerType: ContainerType): String = containerType.analyticsKey
    }
}
