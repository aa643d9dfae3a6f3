// Stand-in for the maker's privacy supervisor SDK token (com.bytedance.supervisor.token): names
// the place in the program that calls a sensitive API.
package com.bytedance.supervisor.token;

public class Token {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The same id as {@link #getId()}. */
    public String a() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
