/*
 * Stores guid, name and settings exactly as given, nulls included, unlike the task container
 * classes, which replace nulls with defaults.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A custom field of a task list: its guid, name and type settings. */
public final class TaskField implements Serializable {
    public final String guid;
    public final String name;
    public final TaskFieldSettings settings;

    public TaskField(String guid, String name, TaskFieldSettings settings) {
        this.guid = guid;
        this.name = name;
        this.settings = settings;
    }
}
