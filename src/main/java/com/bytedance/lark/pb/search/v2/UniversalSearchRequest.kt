/*
 * Wraps a single optional header in a request; build() leaves it null when header() was never
 * called.
 */
package com.bytedance.lark.pb.search.v2

/** The universal search request: all it carries is in its [header]. */
class UniversalSearchRequest(val header: SearchCommonRequestHeader?) {
    class Builder {
        var header: SearchCommonRequestHeader? = null

        fun header(header: SearchCommonRequestHeader) = apply { this.header = header }

        fun build() = UniversalSearchRequest(header)
    }
}
