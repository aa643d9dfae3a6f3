/*
 * Builds an immutable task section through TaskSectionBuilder: callers chain the setters, then
 * call build, which hands the builder to the private constructor. Any field left unset or set to
 * null comes out as the empty string, so readers never see null.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A section of a task list: its id, the list it belongs to, its name and its rank in the list. */
public final class TaskSection implements Serializable {
    public final String guid;
    public final String container_id;
    public final String name;
    public final String rank;

    /**
     * The builder is read only here, so later changes to it do not touch this section, and one
     * builder can build several sections.
     */
    private TaskSection(TaskSectionBuilder builder) {
        this.guid = builder.guid != null ? builder.guid : "";
        this.container_id = builder.containerId != null ? builder.containerId : "";
        this.name = builder.name != null ? builder.name : "";
        this.rank = builder.rank != null ? builder.rank : "";
    }

    public static final class TaskSectionBuilder {
        private String guid;
        private String containerId;
        private String name;
        private String rank;

        public TaskSectionBuilder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public TaskSectionBuilder setContainerId(String containerId) {
            this.containerId = containerId;
            return this;
        }

        public TaskSectionBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public TaskSectionBuilder setRank(String rank) {
            this.rank = rank;
            return this;
        }

        public TaskSection build() {
            return new TaskSection(this);
        }
    }
}
