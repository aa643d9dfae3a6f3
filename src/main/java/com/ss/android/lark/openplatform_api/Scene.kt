/*
 * Each scene carries the string value reported for it; H5 is the only one.
 */
package com.ss.android.lark.openplatform_api

/** Where an open platform app's page was opened from, as the app settings page reports it. */
enum class Scene(val value: String) {
    H5("h5")
}
