/*
 * Describes one member of a task or list as a type tag plus three slots, one per kind of member.
 * The constructors store every reference as given, without checking it against type, so readers
 * should switch on type and expect the other slots, or even the chosen one, to be null.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A member of a task or task list: its type and the user, group chat or document it is. */
public final class TodoItemMember implements Serializable {
    public final TodoItemMemberType type;
    public final TodoUser user;
    public final Chat chat;
    public final Doc doc;

    public TodoItemMember(TodoItemMemberType type, TodoUser user, Chat chat, Doc doc) {
        this.type = type;
        this.user = user;
        this.chat = chat;
        this.doc = doc;
    }

    /** A group chat member. */
    public static final class Chat implements Serializable {
        public final String chat_id;
        public final String name;
        public final String avatar_key;

        public Chat(String chat_id, String name, String avatar_key) {
            this.chat_id = chat_id;
            this.name = name;
            this.avatar_key = avatar_key;
        }
    }

    /** A document member; its name is empty when the viewer may not read it. */
    public static final class Doc implements Serializable {
        public final String id;
        public final String name;
        /**
         * A boxed Boolean that may be null; unboxing it straight into an if would throw.
         */
        public final Boolean has_permission;

        public Doc(String id, String name, Boolean has_permission) {
            this.id = id;
            this.name = name;
            this.has_permission = has_permission;
        }
    }
}
