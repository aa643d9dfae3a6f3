/*
 * Holds one owner of a task with its completion time. A null id or name becomes the empty string
 * and a null time becomes 0L, so no field is ever null.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A task's owner (assignee) and whether they completed it. */
public final class TodoAssignee implements Serializable {
    public final String assignee_id;
    public final String name;
    public final Long completed_milli_time;

    public TodoAssignee(String assignee_id, String name, Long completed_milli_time) {
        this.assignee_id = assignee_id != null ? assignee_id : "";
        this.name = name != null ? name : "";
        this.completed_milli_time = completed_milli_time != null ? completed_milli_time : 0L;
    }
}
