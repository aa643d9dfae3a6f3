/*
 * Holds displays through weak references and answers which single available display matches an
 * anchor. register and unregister lock this instance and call onChanged after releasing it.
 * findAvailable and hasAvailable are synchronized on the same instance, so every access to the
 * list shares one lock.
 */
package reach.floating

import bubble.banner.BubbleBannerAnchorInfo
import java.lang.ref.WeakReference

/**
 * 气泡 BANNER 展示位注册表。
 *
 * 展示位绑定时调用 [register]、解绑时调用 [unregister]；
 * 通过 [findAvailable] 查询当前可用展示位。
 *
 * [register] / [unregister] 只对集合操作加锁，变更后在锁外触发 [onChanged]。
 *
 * @param onChanged 注册表变更后的通知。
 */
class ReachDisplayRegistry(private val onChanged: () -> Unit) {
    private val displays = mutableListOf<WeakReference<ReachDisplay>>()

    /** 注册一个展示位。若同一对象已注册则先移除再添加，已回收的弱引用一并清理。 */
    fun register(display: ReachDisplay) {
        synchronized(this) {
            // Removes an earlier registration of the same object and any cleared references, so
            // each display appears at most once.
            displays.removeAll { it.matchesDisplay(display) }
            displays.add(WeakReference(display))
        }
        // Runs outside the lock, so a listener that reads the registry again does not do so while
        // the lock is held.
        onChanged()
    }

    /** 解绑展示位（按对象引用移除，已回收元素同步清理）。 */
    fun unregister(display: ReachDisplay) {
        synchronized(this) {
            displays.removeAll { it.matchesDisplay(display) }
        }
        onChanged()
    }

    /**
     * 主动触发 [onChanged] 通知。
     */
    fun notifyChanged() = onChanged()

    /** 返回与 [session] 相等且可用的展示位（仅在恰好一个时返回），并顺带清理已被回收的弱引用。 */
    @Synchronized
    fun findAvailable(session: BubbleBannerAnchorInfo): ReachDisplay? {
        displays.removeAll { it.get() == null }
        // singleOrNull returns null both when nothing matches and when two or more displays match
        // the same anchor.
        return displays.mapNotNull { it.get() }
            .filter { it.isAvailable() && it.session == session }
            .singleOrNull()
    }

    /**
     * 查询已注册且仍存活的展示位中是否存在任意处于可用态的目标，并顺带清理已被回收的弱引用。
     */
    @Synchronized
    fun hasAvailable(): Boolean {
        displays.removeAll { it.get() == null }
        return displays.mapNotNull { it.get() }.any { it.isAvailable() }
    }

    private fun WeakReference<ReachDisplay>.matchesDisplay(target: ReachDisplay): Boolean {
        val d = this.get()
        // A match is decided by identity, not equals; a cleared reference also matches, so
        // removeAll prunes it too.
        return d == null || d === target
    }
}
