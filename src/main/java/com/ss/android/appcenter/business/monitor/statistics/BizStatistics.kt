// The workplace app center's product statistics: events go to the log.
package com.ss.android.appcenter.business.monitor.statistics

import com.ss.android.appcenter.common.util.AppCenterLogger

/**
 * Each report only calls AppCenterLogger.info with one line under this tag, and returns whatever
 * that call returns.
 */
object BizStatistics {
    private const val TAG = "BizStatistics"

    @JvmStatic
    fun reportSortGuideShow() = AppCenterLogger.info(TAG, "sort guide show")

    @JvmStatic
    fun reportSortGuideClose() = AppCenterLogger.info(TAG, "sort guide close")

    /**
     * String templates print null arguments as the word null, e.g. preview template null.
     */
    @JvmStatic
    fun reportPreviewTemplate(templateId: String?) = AppCenterLogger.info(TAG, "preview template $templateId")

    @JvmStatic
    fun reportTemplateChange(templateId: String?, fromAppLink: Boolean) =
        AppCenterLogger.info(TAG, "template change $templateId applink=$fromAppLink")

    @JvmStatic
    fun reportUpdateDialogShow(type: String?, pageKey: String?) =
        AppCenterLogger.info(TAG, "update dialog show $type on $pageKey")

    @JvmStatic
    fun reportUpdateClick(type: String?, pageKey: String?, click: String?) =
        AppCenterLogger.info(TAG, "update click $click ($type) on $pageKey")
}
