/*
 * Maps each role to its wire number. fromValue goes the other way by scanning values(), so
 * fromValue(3) gives OWNER, while any number outside 0 to 4, such as 7, gives null, which callers
 * must check.
 */
package com.bytedance.lark.pb.todo.v1;

/** What a member may do with a task or task list; INHERIT takes the role from the list above. */
public enum TodoItemMemberRole {
    NONE(0),
    READER(1),
    WRITER(2),
    OWNER(3),
    INHERIT(4);

    private final int value;

    TodoItemMemberRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TodoItemMemberRole fromValue(int value) {
        for (TodoItemMemberRole role : values()) {
            if (role.value == value) {
                return role;
            }
        }
        return null;
    }
}
