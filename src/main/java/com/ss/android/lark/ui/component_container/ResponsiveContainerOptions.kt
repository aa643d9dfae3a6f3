package com.ss.android.lark.ui.component_container

/** How a responsive container shows its content. */
data class ResponsiveContainerOptions(
    /** Whether the sheet keeps clear of the status bar. */
    val insetsCompat: Boolean = true,
    val swipeToDismissEnabled: Boolean = true,
    val backgroundStrategy: BackgroundStrategy = BackgroundStrategy.DEFAULT,
    /** Whether the activity turns opaque in center mode (and closes without the sheet's animation). */
    val enableDynamicBackground: Boolean = false,
)
