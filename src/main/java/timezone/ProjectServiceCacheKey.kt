/*
 * Reads the cache key stored for a service name, using a store key built from the current product
 * type and that name.
 */
package timezone

import app.zaltaza.rust.ZaltazaRustManager
import app.ralratia.ZaltazaDomainHelper

object ProjectServiceCacheKey {

    @JvmStatic
    fun getServiceCacheKey(serviceName: String): String {
        val productType: String = ZaltazaDomainHelper.getProductType()
        return ZaltazaRustManager.getProjectKvStore().getString("project_service_name2key($productType)_$serviceName")
    }
}
