/*
 * An immutable server user record with public final fields. The constructor replaces a null tag
 * list with an empty one, so tag_info is never null, while any of the string fields may be.
 */
package com.bytedance.lark.pb.basic.v1;

import java.util.Collections;
import java.util.List;

/** A user as the server sends it: names, avatar, tenant and the tags shown beside the name. */
public final class Chatter {
    public final String name;
    public final String alias;
    public final String avatar_key;
    public final String tenant_id;
    public final List<String> tag_info;

    public Chatter(String name, String alias, String avatar_key, String tenant_id, List<String> tag_info) {
        this.name = name;
        this.alias = alias;
        this.avatar_key = avatar_key;
        this.tenant_id = tenant_id;
        // A non-null list is stored as given, not copied, so later changes by the caller show
        // through; the empty replacement is immutable, and adding to it throws.
        this.tag_info = tag_info != null ? tag_info : Collections.emptyList();
    }

    /** A custom status a user has set, as the server sends it. */
    public static final class ChatterCustomStatus {
        public final String title;
        public final String icon_key;
        public final StatusEffectiveInterval effective_interval;

        /**
         * Every field is stored as given, with no null defaults, so any of them,
         * effective_interval included, may be null.
         */
        public ChatterCustomStatus(String title, String icon_key, StatusEffectiveInterval effective_interval) {
            this.title = title;
            this.icon_key = icon_key;
            this.effective_interval = effective_interval;
        }
    }
}
