/*
 * ConsumedQA has ordinal 0 but value 1; store value, not ordinal.
 */
package com.bytedance.lark.pb.search.v2

/** The kinds of question-and-answer cards a search may return. */
enum class SearchQABizType(val value: Int) {
    ConsumedQA(1), UnConsumedQA(2)
}
