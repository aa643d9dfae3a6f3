package app.floatmenu.listener

/** The meeting screens' window mode host: the same as the window mode controller. */
typealias IVCLifecycleHost = WindowModeController
