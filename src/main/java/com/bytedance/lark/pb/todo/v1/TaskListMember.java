/*
 * Holds a task list member with its current role and the roles it may be switched to. The
 * constructor stores all three references as given, so any of them may be null.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;
import java.util.List;

/** A member of a task list: who it is, its role in the list and the roles it may be given. */
public final class TaskListMember implements Serializable {
    public final TodoItemMember member;
    public final TodoItemMemberRole role;
    public final List<TodoItemMemberRole> enable_roles;

    public TaskListMember(TodoItemMember member, TodoItemMemberRole role, List<TodoItemMemberRole> enable_roles) {
        this.member = member;
        this.role = role;
        this.enable_roles = enable_roles;
    }
}
