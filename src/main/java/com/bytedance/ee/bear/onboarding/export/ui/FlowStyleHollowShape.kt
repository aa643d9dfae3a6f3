/*
 * The shapes an onboarding cover can cut around its target, from none to a custom-radius
 * rectangle.
 */
package com.bytedance.ee.bear.onboarding.export.ui

/** The shape cut out of an onboarding tip's dimmed cover around what it explains: none, a circle, or a rounded rectangle. */
enum class FlowStyleHollowShape {
    None,
    Circle,
    CustomRadius,
}
