/*
 * Splits the stored entry on commas, trims each part and drops empty ones, e.g. "x, ,y" gives [x,
 * y]; a missing entry gives an empty list.
 */
package domainconfig

/** The domains configured under an alias: the comma-separated entry of [DomainConfigProvider]. */
class DomainConfigServiceImpl private constructor() {
    /** Each domain of [alias], in the order given; empty when none is configured. */
    fun getDomains(alias: String): List<String> =
        DomainConfigProvider.getService().getDomain(alias)
            ?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?: emptyList()

    companion object {
        private val INSTANCE = DomainConfigServiceImpl()

        @JvmStatic
        fun getInstance(): DomainConfigServiceImpl = INSTANCE
    }
}
