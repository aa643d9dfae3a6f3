/*
 * Two values only; a when over it needs both branches to be exhaustive.
 */
package com.bytedance.ee.bear.renvilix.formpreload

/** Where a form runs: inside a base (uploads mount on the base) or as a shared web form (on its share token). */
enum class FormExeEvn {
    Base,
    Web
}
