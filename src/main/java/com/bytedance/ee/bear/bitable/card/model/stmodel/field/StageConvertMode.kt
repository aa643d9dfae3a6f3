/*
 * Maps the strings "free" and "step" to modes. The match is exact and case-sensitive, so "Step" or
 * null gives FREE.
 */
package com.bytedance.ee.bear.bitable.card.model.stmodel.field

/** How a stage field moves a record on: to any stage, or only step by step. */
enum class StageConvertMode(val value: String) {
    FREE("free"),
    STEP("step");

    companion object {
        /** An unknown or missing mode is free. */
        @JvmStatic
        fun fromValue(value: String?): StageConvertMode = values().firstOrNull { it.value == value } ?: FREE
    }
}
