package com.ss.android.lark.guide.ui.common.popup

/** How a guide is laid over the screen: in a popup window over the activity. */
enum class OverlayType { POPUP_WINDOW }
