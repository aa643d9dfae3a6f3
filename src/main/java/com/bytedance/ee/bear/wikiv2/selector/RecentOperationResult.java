/*
 * A list of recent locations, each an immutable token, title and wiki flag.
 */
package com.bytedance.ee.bear.wikiv2.selector;

import java.util.ArrayList;
import java.util.List;

/** The locations the user put documents in lately (moved, copied or shortcut to), newest first. */
public class RecentOperationResult {

    /** One recent location: its token, its title and whether it is a wiki node. */
    public static class Operation {
        private final String token;
        private final String title;
        private final boolean wiki;

        public Operation(String token, String title, boolean wiki) {
            this.token = token;
            this.title = title;
            this.wiki = wiki;
        }

        public String getToken() {
            return token;
        }

        public String getTitle() {
            return title;
        }

        public boolean isWiki() {
            return wiki;
        }
    }

    /**
     * The getter returns this list itself, which is how the parser fills it. It starts empty,
     * never null.
     */
    private final List<Operation> operations = new ArrayList<>();

    public List<Operation> getOperations() {
        return operations;
    }
}
