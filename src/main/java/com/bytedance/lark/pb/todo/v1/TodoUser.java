package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** A user as the task service sends it (a list's owner, a member). */
public final class TodoUser implements Serializable {
    public final String user_id;
    public final String name;
    public final String avatar_key;

    public TodoUser(String user_id, String name, String avatar_key) {
        this.user_id = user_id;
        this.name = name;
        this.avatar_key = avatar_key;
    }
}
