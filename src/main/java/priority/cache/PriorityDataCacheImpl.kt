/*
 * Holds one user's priority state in memory: two id sets guarded by one read-write lock, and a
 * reached flag mirrored to the per-user store through PriorityCardHelper. init reloads the flag
 * from that store, and setPriorityReached writes it both here and there. unInit resets the flag in
 * memory only and empties both sets, so the stored value survives for the next init.
 */
package priority.cache

import com.ss.android.lark.passportc.dwarf.UserScope
import java.util.HashSet
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.inject.Inject
import kotlin.concurrent.withLock

@UserScope
class PriorityDataCacheImpl @Inject constructor(
        private val userId: String
) : PriorityDataCache {

    private var reached = false

    /**
     * 正在处理中的feed id
     */
    private var processingIds: MutableSet<String> = HashSet()

    /**
     * 处于优先区的feed id
     */
    private var priorityIds: MutableSet<String> = HashSet()

    private val lock: ReadWriteLock = ReentrantReadWriteLock()

    override fun isPriorityEmpty(): Boolean {
        lock.readLock().withLock {
            return priorityIds.isEmpty()
        }
    }

    override fun setPriorityReached(reached: Boolean) {
        // The in-memory flag is set before the store write, so isPriorityReached reflects the new
        // value at once.
        this.reached = reached
        PriorityCardHelper.savePriorityReached(reached)
    }

    override fun getPriorityIds(): Set<String> {
        lock.readLock().withLock {
            // Returns a copy taken under the read lock, so callers can iterate it while other
            // threads add or remove ids.
            return HashSet(priorityIds)
        }
    }

    override fun removeProcessing(id: String) {
        lock.writeLock().withLock {
            processingIds.remove(id)
        }
    }

    override fun clearPriority() {
        lock.writeLock().withLock {
            priorityIds.clear()
        }
    }

    override fun addPriority(id: String) {
        lock.writeLock().withLock {
            // Adding an id that is already present leaves the set unchanged.
            priorityIds.add(id)
        }
    }

    override fun addProcessing(id: String) {
        lock.writeLock().withLock {
            processingIds.add(id)
        }
    }

    override fun init() {
        reached = PriorityCardHelper.loadPriorityReached()
    }

    override fun isProcessing(id: String): Boolean {
        lock.readLock().withLock {
            return processingIds.contains(id)
        }
    }

    override fun clearProcessing() {
        lock.writeLock().withLock {
            processingIds.clear()
        }
    }

    override fun removePriority(id: String) {
        lock.writeLock().withLock {
            priorityIds.remove(id)
        }
    }

    override fun unInit() {
        reached = false
        clearPriority()
        clearProcessing()
    }

    override fun isPriorityReached(): Boolean = reached

}
