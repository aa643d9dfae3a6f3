/*
 * Lists search scenes with their integer values; only LOCAL_COMMON, value 1, is declared.
 */
package com.bytedance.lark.pb.search.v2

/** The scene a search request is made in, when it is not the default one. */
enum class SearchScene(val value: Int) {
    LOCAL_COMMON(1)
}
