/*
 * Interface listing the scan result handlers registered for the current services.
 */
package service.registry

import com.ss.android.lark.biz.core.api.ScanResultHandler

interface ServiceProvider2 {
    val services: List<ScanResultHandler>
}
