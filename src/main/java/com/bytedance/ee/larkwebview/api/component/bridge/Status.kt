/*
 * Lists the outcomes of a bridge call, each with the code the page receives.
 */
package com.bytedance.ee.larkwebview.api.component.bridge

/** How a bridge call ended, as the page is told. */
enum class Status(val code: Int) {
    SUCCESS(0),
    FAILURE(1),
}
