/*
 * Links a task to a section of a container with a rank string, and the constructor turns each null
 * into an empty string, so none of the four fields is null. Its constructor argument order differs
 * from TaskContainerRef's: container, then section, then task.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A task's place in a container's section, with its rank there. */
public final class TaskContainerSectionItem implements Serializable {
    public final String container_guid;
    public final String section_guid;
    public final String task_guid;
    public final String rank;

    public TaskContainerSectionItem(String container_guid, String section_guid, String task_guid, String rank) {
        this.container_guid = container_guid != null ? container_guid : "";
        this.section_guid = section_guid != null ? section_guid : "";
        this.task_guid = task_guid != null ? task_guid : "";
        this.rank = rank != null ? rank : "";
    }
}
