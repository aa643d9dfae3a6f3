/*
 * BasedOnQuery has ordinal 0 but value 1, so map numbers through value only.
 */
package com.bytedance.lark.pb.search.v2

/** How the server picks the filters it recommends. */
enum class RecommendFilterStrategy(val value: Int) {
    BasedOnQuery(1)
}
