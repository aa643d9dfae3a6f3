/*
 * Pairs each selector scope with the filter string sent with the recent-operations request; for
 * example, SPACE_ONLY gives "space".
 */
package com.bytedance.ee.bear.list.selector;

/** Where a target selector may put the document: anywhere, only in the space, or only in the wiki. */
public enum SelectorScope {
    ALL("all"),
    SPACE_ONLY("space"),
    WIKI_ONLY("wiki");

    private final String filter;

    SelectorScope(String filter) {
        this.filter = filter;
    }

    /** The value of the recent-operations request's "filter" parameter. */
    public String getFilter() {
        return filter;
    }
}
