/*
 * Makes an option a value object: two options are equal when both guid and name match, and the
 * hash is computed from the same two fields.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;
import java.util.Objects;

/** An option of a select custom field: its guid and name. */
public final class SelectFieldOption implements Serializable {
    public final String guid;
    public final String name;

    public SelectFieldOption(String guid, String name) {
        this.guid = guid;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectFieldOption)) return false;
        SelectFieldOption that = (SelectFieldOption) other;
        // Objects.equals treats two nulls as equal, so two options whose fields are both null
        // compare equal.
        return Objects.equals(guid, that.guid) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, name);
    }
}
