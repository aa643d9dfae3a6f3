/*
 * Serves only to hold the Type enum, since its private constructor stops instances. Each Type
 * keeps in value the number the search service uses, with 0 for UNKNOWN.
 */
package com.bytedance.lark.pb.search.v1;

/** Where a search is made from, as the search service numbers the scenes. */
public final class Scene {

    private Scene() {
    }

    public enum Type {
        UNKNOWN(0),
        SMART_SEARCH(1),
        SEARCH_MESSAGES(2),
        SEARCH_CHATS(3),
        SEARCH_ONCALL_SCENE(4),
        SPOTLIGHT(5);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
