// Stands in for the payment SDK's click callback of its HTML text (links and images in a text).
package com.android.ttcjpaysdk.base.utils.html.callback

/** Told of a click on a link or an image of a payment text: its id, its data (href or src) and its kind. */
interface UniversalClickCallback {
    enum class ClickType(val value: String) {
        LINK("link"),
        IMG("img")
    }

    fun onClick(id: String?, data: String, clickType: ClickType)
}
