/*
 * Stores each value as given, with no checks. Team and its nested UserEntity each carry their own
 * version field.
 */
package com.bytedance.lark.pb.basic.v1;

import java.util.List;

/** A team as the server sends it; the current user's membership is absent when they aren't a member. */
public final class Team {
    public final Long id;
    public final String name;
    public final String avatar_key;
    public final Long version;
    public final UserEntity user_entity;

    public Team(Long id, String name, String avatar_key, Long version, UserEntity user_entity) {
        this.id = id;
        this.name = name;
        this.avatar_key = avatar_key;
        this.version = version;
        this.user_entity = user_entity;
    }

    /** The current user's roles in the team (1 owner, 2 admin) and the membership's version. */
    public static final class UserEntity {
        /**
         * The list is stored as given, so it may be null as well as empty.
         */
        public final List<Integer> user_roles;
        public final Long version;

        public UserEntity(List<Integer> user_roles, Long version) {
            this.user_roles = user_roles;
            this.version = version;
        }
    }
}
