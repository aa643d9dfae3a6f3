/*
 * Contract for per-user priority state: a set of priority ids, a set of processing ids and a
 * reached flag, plus init and unInit hooks.
 */
package priority.cache

interface PriorityDataCache {

    fun isPriorityEmpty(): Boolean

    fun setPriorityReached(reached: Boolean)

    fun getPriorityIds(): Set<String>

    fun removeProcessing(id: String)

    fun clearPriority()

    fun addPriority(id: String)

    fun addProcessing(id: String)

    fun init()

    fun isProcessing(id: String): Boolean

    fun clearProcessing()

    fun removePriority(id: String)

    fun unInit()

    fun isPriorityReached(): Boolean
}
