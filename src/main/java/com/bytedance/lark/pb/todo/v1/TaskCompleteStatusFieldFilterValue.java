/*
 * Wraps a single completion status, which the constructor keeps non-null.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A task list filter on completion: which tasks it keeps. */
public final class TaskCompleteStatusFieldFilterValue implements Serializable {
    public final TaskCompleteStatus task_complete_status;

    public TaskCompleteStatusFieldFilterValue(TaskCompleteStatus task_complete_status) {
        // Null becomes ALL, code 0, so a filter built from null holds ALL rather than no value.
        this.task_complete_status = task_complete_status != null ? task_complete_status : TaskCompleteStatus.ALL;
    }

    public enum TaskCompleteStatus {
        ALL(0),
        UNCOMPLETED(1),
        COMPLETED(2);

        private final int value;

        TaskCompleteStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
