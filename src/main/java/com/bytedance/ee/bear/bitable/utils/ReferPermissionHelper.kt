/*
 * Asks AppSettings for the switch on every call rather than keeping the answer.
 */
package com.bytedance.ee.bear.bitable.utils

import com.bytedance.ee.bear.appsetting.AppSettings

/** Whether a table's panels take their permissions (and watermark) from the document that refers to them. */
object ReferPermissionHelper {
    @JvmStatic
    fun isReferPermissionEnabled(): Boolean = AppSettings.instance.isEnabled("ccm.bitable.refer_permission")
}
