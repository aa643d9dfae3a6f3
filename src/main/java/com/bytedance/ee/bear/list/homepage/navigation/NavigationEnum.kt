/*
 * Two fixed ids, 1 and 2, each tied to one destination.
 */
package com.bytedance.ee.bear.list.homepage.navigation

/** The documents home's destinations, by the id a route's "extra_destination" names. */
enum class NavigationEnum(val id: Int) {
    MY_SPACE(1),
    SIDEBAR_DRIVE(2),
}
