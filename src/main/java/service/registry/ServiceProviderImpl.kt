/*
 * ServiceProvider2 backed by an injected set of ScanResultHandler that may be null; services
 * copies the set into a list, or returns an empty list when it is null.
 */
package service.registry

import com.ss.android.lark.biz.core.api.ScanResultHandler
import javax.inject.Inject

class ServiceProviderImpl @Inject constructor(private val handlers: Set<@JvmSuppressWildcards ScanResultHandler>?) :
    ServiceProvider2 {
    override val services: List<ScanResultHandler>
        get() = handlers?.toList() ?: emptyList()
}
