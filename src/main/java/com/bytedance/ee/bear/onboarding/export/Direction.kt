/*
 * The four sides toward which an onboarding tip's arrow can point.
 */
package com.bytedance.ee.bear.onboarding.export

/** Where an onboarding tip's arrow points, from the tip to what it explains. */
enum class Direction {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
