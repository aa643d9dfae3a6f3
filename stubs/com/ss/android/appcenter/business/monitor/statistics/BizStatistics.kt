// Stand-in for the workplace app center SDK's product statistics: events go to the log.
package com.ss.android.appcenter.business.monitor.statistics

import com.ss.android.appcenter.common.util.AppCenterLogger

object BizStatistics {
    private const val TAG = "BizStatistics"

    @JvmStatic
    fun reportSortGuideShow() = AppCenterLogger.info(TAG, "sort guide show")

    @JvmStatic
    fun reportSortGuideClose() = AppCenterLogger.info(TAG, "sort guide close")
}
