/*
 * Reads and writes one boolean flag in the per-user store, tests whether a card is a first
 * top-rank card while FeedDrameLio is enabled, and carries one card's priority state onto another
 * while keeping the cache's priority id set in step.
 */
package priority.cache

import com.ss.android.lark.core.storage.CoreStorage
import com.ss.android.lark.feed.app.entity.UIFeedCard
import com.ss.android.lark.feed.shared.fg.FeedDrameLio

object PriorityCardHelper {

    private const val USER_SP_KEY_PRIORITY_IS_REACHED = "user_sp_key_priority_is_reached"

    @JvmStatic
    fun isFirstTopRankPriority(card: UIFeedCard?): Boolean {
        // A null card or a false isFirstTopRank returns false without consulting FeedDrameLio.
        return card?.isFirstTopRank == true && FeedDrameLio.isEnabled()
    }

    fun loadPriorityReached(): Boolean {
        return CoreStorage.getUserPrivaRen().getBoolean(USER_SP_KEY_PRIORITY_IS_REACHED, false)
    }

    fun copyPriorityState(source: UIFeedCard, target: UIFeedCard) {
        // Nothing happens when both cards agree on isPriorityProcessing, not even a copy of the
        // top-rank fields. The id added to or removed from the cache is always the target's.
        if (source.isPriorityProcessing && !target.isPriorityProcessing) {
            val feedCache = PriorityDataCacheProvider.cache
            feedCache.addPriority(target.id)
            target.isPriorityProcessing = source.isPriorityProcessing
            target.isFirstTopRank = source.isFirstTopRank
            target.onTopRankTime = source.onTopRankTime
        } else if (!source.isPriorityProcessing && target.isPriorityProcessing) {
            val feedCache = PriorityDataCacheProvider.cache
            feedCache.removePriority(target.id)
        }
    }

    fun savePriorityReached(reached: Boolean) {
        CoreStorage.getUserPrivaRen().putBoolean(USER_SP_KEY_PRIORITY_IS_REACHED, reached)
    }

}
