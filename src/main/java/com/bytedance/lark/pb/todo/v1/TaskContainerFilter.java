/*
 * Wraps a single nullable TabFilter; when a TabFilter exists, the tab category inside it is never
 * null.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A filter over task containers; its tab filter picks the tab of the task lists page. */
public final class TaskContainerFilter implements Serializable {
    public final TabFilter tab_filter;

    public TaskContainerFilter(TabFilter tab_filter) {
        this.tab_filter = tab_filter;
    }

    public static final class TabFilter implements Serializable {
        public final TaskContainerTabCategory category;

        public TabFilter(TaskContainerTabCategory category) {
            // A null category becomes TASK_CONTAINER_ALL, code 0, while TaskContainerFilter itself
            // keeps a null tab_filter as it was passed.
            this.category = category != null ? category : TaskContainerTabCategory.TASK_CONTAINER_ALL;
        }

        /**
         * Codes run from 0 to 4 in declaration order and are read through getValue().
         */
        public enum TaskContainerTabCategory {
            TASK_CONTAINER_ALL(0),
            TASK_CONTAINER_CREATED_BY_ME(1),
            TASK_CONTAINER_COLLABORATED_WITH_ME(2),
            TASK_CONTAINER_FROM_DOC(3),
            TASK_CONTAINER_FROM_CHAT(4);

            private final int value;

            TaskContainerTabCategory(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
