package com.ss.android.vc.common.utils

/** The meeting screens' view helpers, under the name the webinar views call them by. */
typealias VcViewUtils = ViewUtils2
