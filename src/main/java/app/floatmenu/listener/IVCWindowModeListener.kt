package app.floatmenu.listener

/** Told of each window mode and size change: the same as the window mode listener. */
typealias IVCWindowModeListener = WindowModeListener
