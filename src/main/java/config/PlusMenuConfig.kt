package config

import org.koin.core.context.GlobalContext
import service.StoreService

/** What the plus menu is configured with at the start. */
object PlusMenuConfig {
    /** The store service registered at the start; null when none is. */
    @JvmStatic
    fun getStoreService(): StoreService? = GlobalContext.getOrNull()?.getOrNull(StoreService::class)
}
