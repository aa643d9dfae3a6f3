/*
 * A plain enum read from the responsive container options; it carries no data.
 */
package com.ss.android.lark.ui.component_container

/** Whether a responsive container masks what lies behind it: as the stack decides, or never. */
enum class BackgroundStrategy {
    DEFAULT,
    FORCE_HIDE
}
