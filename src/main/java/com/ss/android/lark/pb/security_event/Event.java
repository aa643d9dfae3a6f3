/*
 * Built through Builder, whose setters return it for chaining; build() hands the builder to the
 * private constructor, which copies objects and keeps the other fields by reference.
 */
package com.ss.android.lark.pb.security_event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A security audit event: when, which module and operation, the objects it touched and its details. */
public final class Event {
    /**
     * A string stored as given; nothing here parses or checks its format.
     */
    public final String time_stamp;
    public final ModuleType module;
    public final OperationType operation;
    public final List<ObjectEntity> objects;
    public final Extend extend;

    private Event(Builder builder) {
        this.time_stamp = builder.timeStamp;
        this.module = builder.module;
        this.operation = builder.operation;
        // The unmodifiable copy means edits to the caller's list after build() do not show here
        // and readers cannot change objects; an unset list gives an empty one, and a null one
        // throws NullPointerException.
        this.objects = Collections.unmodifiableList(new ArrayList<>(builder.objects));
        this.extend = builder.extend;
    }

    public static final class Builder {
        private String timeStamp;
        private ModuleType module;
        private OperationType operation;
        private List<ObjectEntity> objects = Collections.emptyList();
        private Extend extend;

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setModule(ModuleType module) {
            this.module = module;
            return this;
        }

        public Builder setOperation(OperationType operation) {
            this.operation = operation;
            return this;
        }

        public Builder setObjects(List<ObjectEntity> objects) {
            this.objects = objects;
            return this;
        }

        public Builder setExtend(Extend extend) {
            this.extend = extend;
            return this;
        }

        /**
         * Can be called again after more setters; each call makes a new Event with its own copy of
         * objects.
         */
        public Event build() {
            return new Event(this);
        }
    }
}
