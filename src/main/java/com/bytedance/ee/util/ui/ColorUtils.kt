package com.bytedance.ee.util.ui

/** The shared UI utilities' colour helper is the program's dark theme check. */
typealias ColorUtils = dimens.DarkModeChecker
