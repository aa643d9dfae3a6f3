/*
 * Names the two title bar choices a popup panel can take.
 */
package com.bytedance.android.openplatform.popup.constants

/** The title bar a popup panel shows: the normal one (title and close button), or none. */
enum class TitleBarType {
    Normal,
    None,
}
