/*
 * Fixes the number each completion mode carries on the wire, read back through getValue; UNKNOWN
 * is 0.
 */
package com.bytedance.lark.pb.todo.v1;

/** How a task with several owners completes: by each owner, or once for all. */
public enum TaskMode {
    UNKNOWN(0),
    TASK_COMPLETE(1),
    USER_COMPLETE(2);

    private final int value;

    TaskMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
