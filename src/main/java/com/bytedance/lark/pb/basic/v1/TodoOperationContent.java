/*
 * Unlike most holders in this package, the constructor replaces nulls with defaults, so every
 * field of a built object is non-null.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;

/** A task card message's content as the server sends it: what was done to which task. */
public final class TodoOperationContent implements Serializable {
    public final Type operation_type;
    public final String task_guid;
    public final String summary;
    public final String operator_id;

    public TodoOperationContent(Type operation_type, String task_guid, String summary, String operator_id) {
        this.operation_type = operation_type != null ? operation_type : Type.UNKNOWN;
        this.task_guid = task_guid != null ? task_guid : "";
        this.summary = summary != null ? summary : "";
        this.operator_id = operator_id != null ? operator_id : "";
    }

    public enum Type {
        UNKNOWN(0),
        CREATE(1),
        SHARE(2),
        ASSIGN(3),
        COMPLETE(4),
        DAILY_REMIND(5);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
