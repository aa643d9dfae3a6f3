/*
 * Can be built only through its nested Builder, because the constructor is private. The
 * constructor replaces every null builder field with a default, so a built container never has
 * null fields. newBuilder() copies the values back into a fresh builder so that edited copies can
 * be made.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A container of tasks (a task list) as the task service sends it. */
public final class TaskContainer implements Serializable {
    public final String guid;
    public final String key;
    public final String name;
    public final Category category;
    /** When the list was archived, in milliseconds; 0 when it is not. */
    public final Long archived_milli_time;

    /**
     * The three ids and the name fall back to empty strings, category to UNKNOWN and archive time
     * to 0L; for example, a builder with only name set yields category UNKNOWN and
     * archived_milli_time 0.
     */
    private TaskContainer(Builder builder) {
        this.guid = builder.guid != null ? builder.guid : "";
        this.key = builder.key != null ? builder.key : "";
        this.name = builder.name != null ? builder.name : "";
        this.category = builder.category != null ? builder.category : Category.UNKNOWN;
        this.archived_milli_time = builder.archived_milli_time != null ? builder.archived_milli_time : 0L;
    }

    /**
     * The fields are already defaulted, so the new builder holds no nulls, and building it
     * unchanged gives a container with the same values.
     */
    public Builder newBuilder() {
        return new Builder().guid(guid).key(key).name(name).category(category)
                .archived_milli_time(archived_milli_time);
    }

    public enum Category {
        UNKNOWN(0),
        TASK_LIST(1);

        private final int value;

        Category(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Public fields allow direct assignment as well as the chaining setters; either way nulls are
     * accepted and resolved when the container is built.
     */
    public static final class Builder {
        public String guid;
        public String key;
        public String name;
        public Category category;
        public Long archived_milli_time;

        public Builder guid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder category(Category category) {
            this.category = category;
            return this;
        }

        public Builder archived_milli_time(Long archived_milli_time) {
            this.archived_milli_time = archived_milli_time;
            return this;
        }

        public TaskContainer build() {
            return new TaskContainer(this);
        }
    }
}
