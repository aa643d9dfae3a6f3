/*
 * Resource module that hands over its RenvilixResourceData object when asked.
 */
package renvilix.resource

import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData

@Deprecated("use loadContext.getDataLoader")
interface RenvilixDataSource : ResourceModule {
    fun getResourceData(): RenvilixResourceData
}
