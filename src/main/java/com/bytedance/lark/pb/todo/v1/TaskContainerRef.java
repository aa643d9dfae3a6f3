/*
 * Holds three task identifiers and replaces each null with an empty string in the constructor, so
 * none of its fields is ever null; no other checks are made.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** Which container (and section in it) a task belongs to. */
public final class TaskContainerRef implements Serializable {
    public final String container_guid;
    public final String task_guid;
    public final String section_guid;

    public TaskContainerRef(String container_guid, String task_guid, String section_guid) {
        this.container_guid = container_guid != null ? container_guid : "";
        this.task_guid = task_guid != null ? task_guid : "";
        this.section_guid = section_guid != null ? section_guid : "";
    }
}
