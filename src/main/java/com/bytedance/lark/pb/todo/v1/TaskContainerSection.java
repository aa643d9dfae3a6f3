/*
 * Holds a section's guid, its owning container's guid, its name and its rank; the constructor
 * turns each null into an empty string, so these fields are never null.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A section of a task container (list) as the task service sends it. */
public final class TaskContainerSection implements Serializable {
    public final String guid;
    public final String container_guid;
    public final String name;
    public final String rank;

    public TaskContainerSection(String guid, String container_guid, String name, String rank) {
        this.guid = guid != null ? guid : "";
        this.container_guid = container_guid != null ? container_guid : "";
        this.name = name != null ? name : "";
        this.rank = rank != null ? rank : "";
    }
}
