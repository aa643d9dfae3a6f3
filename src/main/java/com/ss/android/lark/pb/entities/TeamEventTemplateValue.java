/*
 * Holds, for one template key, the entities it names and the joiner between them, all in final
 * fields that keep what the constructors get, without copying or null checks.
 */
package com.ss.android.lark.pb.entities;

import java.util.List;

/** The value of a team event template's key: the entities it names, and the text that joins them. */
public final class TeamEventTemplateValue {
    public final List<Item> mitems;
    public final String mitems_joiner;

    public TeamEventTemplateValue(List<Item> mitems, String mitems_joiner) {
        this.mitems = mitems;
        this.mitems_joiner = mitems_joiner;
    }

    /** An entity named in a team event; chat entities carry {@link ChatInfo}. */
    public static final class Item {
        public final Long mid;
        public final String mtext;
        public final Type mtype;
        /**
         * Null is accepted here for any type, so check it before use, even for CHAT items.
         */
        public final ChatInfo mchat_info;

        public Item(Long mid, String mtext, Type mtype, ChatInfo mchat_info) {
            this.mid = mid;
            this.mtext = mtext;
            this.mtype = mtype;
            this.mchat_info = mchat_info;
        }
    }

    /** Whether the event's operator is in the chat, and whether it is the team's open chat. */
    public static final class ChatInfo {
        /**
         * Boxed Booleans, so null means unset and differs from false; unboxing a null one throws
         * NullPointerException.
         */
        public final Boolean moperator_in_chat;
        public final Boolean mis_team_open_chat;

        public ChatInfo(Boolean moperator_in_chat, Boolean mis_team_open_chat) {
            this.moperator_in_chat = moperator_in_chat;
            this.mis_team_open_chat = mis_team_open_chat;
        }
    }

    /** What the entity is. */
    public enum Type {
        /**
         * Each type's number is read from the public field value, not through a getter as in the
         * other enums here, and nothing here maps a number back to a type.
         */
        UNKNOWN(0),
        USER(1),
        CHAT(2),
        TEAM(3);

        public final int value;

        Type(int value) {
            this.value = value;
        }
    }
}
