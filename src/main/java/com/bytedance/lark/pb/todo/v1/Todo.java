/*
 * Holds a task's id, summary and two times, replacing each missing value with a default so readers
 * need no null checks. Strings become empty and times become 0L, so a missing due time also reads
 * as 0.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A task as the task service sends it: its id, summary, due time and when it was completed (0: not). */
public final class Todo implements Serializable {
    public final String guid;
    public final String summary;
    public final Long due_time;
    public final Long completed_milli_time;

    public Todo(String guid, String summary, Long due_time, Long completed_milli_time) {
        this.guid = guid != null ? guid : "";
        this.summary = summary != null ? summary : "";
        this.due_time = due_time != null ? due_time : 0L;
        this.completed_milli_time = completed_milli_time != null ? completed_milli_time : 0L;
    }
}
