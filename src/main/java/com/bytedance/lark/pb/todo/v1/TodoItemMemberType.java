/*
 * Gives each member kind the number it carries on the wire, read through getValue; there is no
 * reverse lookup here.
 */
package com.bytedance.lark.pb.todo.v1;

/** What a member of a task or task list is: a user, a group chat or a document. */
public enum TodoItemMemberType {
    UNKNOWN(0),
    USER(1),
    GROUP(2),
    DOCS(3);

    private final int value;

    TodoItemMemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
