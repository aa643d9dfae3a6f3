package com.bytedance.ee.bear.bitable.core.usercomponent

import com.bytedance.ee.bear.appsetting.AppSettings

/** Whether the table feature switch [key] is on. */
fun isEnable(key: String): Boolean = AppSettings.getInstance().isEnabled(key)
