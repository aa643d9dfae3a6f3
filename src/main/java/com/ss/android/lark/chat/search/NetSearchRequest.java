/*
 * Neither NetSearchRequest nor Filter can be constructed from outside; a Filter comes only from
 * Filter.newBuilder().build().
 */
package com.ss.android.lark.chat.search;

/** A chat search request to the server, with the filter that narrows its results. */
public final class NetSearchRequest {

    private NetSearchRequest() {
    }

    /** The filter of a chat search; one built with nothing set filters nothing. */
    public static final class Filter {

        private Filter() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Each build returns a new Filter that has no fields.
             */
            public Filter build() {
                return new Filter();
            }
        }
    }
}
