package com.ss.android.lark.picker.config

/**
 * The settings of a picker page opened in the navigation: its title.
 */
class NavPickerConfig(val title: String = "")
