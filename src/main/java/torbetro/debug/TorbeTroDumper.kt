/*
 * Produces diagnostic text about the page pool: a full dump of cached records grouped by biz, a
 * log preview of the records most likely to be discarded, and a weight breakdown for a single
 * record. All three read their figures from the CacheWeightCalculator passed to the constructor,
 * through computeDetail. describe also uses calculateWeight to order each group. describe returns
 * its text to the caller, while the two log methods write through TorbeTroLog under the tag
 * TorbeTroLogger.
 */
package torbetro.debug

import com.ss.android.lark.torbetro.core.PageBiz
import com.ss.android.lark.torbetro.core.PageEvent
import com.ss.android.lark.torbetro.core.PageHost
import com.ss.android.lark.torbetro.core.PageKey
import com.ss.android.lark.torbetro.core.PageNode
import com.ss.android.lark.torbetro.storage.CacheWeightCalculator
import com.ss.android.lark.torbetro.storage.TorbeTroStore
import com.ss.android.lark.torbetro.storage.PageStorage
import kotlin.math.min
import page.pool.TorbeTroLog

/**
 * 页面池 dump / 排障输出工具。
 *
 * [describe] 按 biz 维度 dump 池内缓存列表。
 * [logDiscardCandidates] 按权重输出淘汰候选，[logWeightDetail] 输出单条记录的权重明细。
 */
class TorbeTroDumper(private val storage: CacheWeightCalculator) {

    /**
     * 输出 dump 信息（按 biz 分组）。
     */
    fun describe(store: TorbeTroStore): String {
        // Captured once so that every record's sort weight and printed detail are computed against
        // the same instant.
        val now = System.currentTimeMillis()
        return buildString {
            val bizKeys = store.storages.keys
            append("binding count: ").append(store.records.size).append('\n')
            bizKeys.forEach { biz ->
                val cached = store.getStorage(biz).values.toList().let { records ->
                    if (store.isWeighted) {
                        // Sorting is descending, so the highest-weighted record is listed first.
                        // Unweighted stores keep the order in which their values come.
                        records.sortedByDescending { storage.calculateWeight(it, now) }
                    } else {
                        records
                    }
                }
                // Skips a biz with no records entirely, so it gets no header; return@forEach moves
                // on to the next biz.
                if (cached.isEmpty()) return@forEach
                append("Biz=").append(biz).append(" cached count: ").append(cached.size).append('\n')
                cached.forEachIndexed { index, entry ->
                    val node = entry as? PageNode
                    val fragment = node?.findPageFragment()
                    val detail = storage.computeDetail(entry, now)
                    // Ranks are one-based. For a PageNode the printed type is always PageNode, and
                    // otherwise it is the record's runtime class name.
                    append("  ").append(index + 1).append(". key=").append(entry.getPageKey())
                        .append(" state=").append(entry.getKeyAtMs(now))
                        .append(" attached=").append(entry.isRecyclable)
                        .append(" node=").append((if (node != null) PageNode::class.java else entry.javaClass).simpleName)
                        .append(" front=").append("%.1fs".format(detail.durationSeconds))
                        .append(" lastActiveAgo=").append("%.1fs".format(detail.deltaTSeconds))
                        .append(" clicks=").append(detail.clicks)
                        .append(" fDuration=").append("%.3f".format(detail.fDuration))
                        .append(" fTime=").append("%.3f".format(detail.fTime))
                        .append(" fClicks=").append("%.3f".format(detail.fClicks))
                        .append(" weight=").append("%.3f".format(detail.weight))
                    if (fragment != null) {
                        // The identity hash lets two entries that share one fragment instance be
                        // told apart in the dump.
                        append(" #").append(System.identityHashCode(fragment))
                    }
                    append('\n')
                }
                // A blank line separates one biz group from the next.
                append('\n')
            }
        }
    }

    /**
     * 目标容量小于缓存数量时，按权重从小到大排序，输出最多 5 个淘汰候选。
     */
    fun logDiscardCandidates(
        biz: PageBiz,
        cache: PageStorage<PageKey, PageHost>,
        capacity: Int,
        event: PageEvent
    ) {
        // Copies the values so that sorting and ranking work on a fixed list.
        val snapshot = cache.values.toList()
        // Logs only when the target is below the cached count. With 3 records, a capacity of 3
        // returns here, while a capacity of 2 goes on.
        if (snapshot.isEmpty() || capacity >= snapshot.size) {
            return
        }
        val now = System.currentTimeMillis()
        // Pairs each record with its detail, so each weight is computed once and all use the same
        // now.
        val candidates = snapshot.map { record -> record to storage.computeDetail(record, now) }
            .sortedWith(WeightComparator())
        // With 8 cached records, 5 lines are logged ranked 1/5 to 5/5. With 3 records, 3 lines are
        // logged ranked 1/3 to 3/3.
        val maxCandidates = min(5, candidates.size)
        // Rank 1 is the lowest-weighted record, given the ascending comparator.
        repeat(maxCandidates) { index ->
            val (record, detail) = candidates[index]
            TorbeTroLog.info("TorbeTroLogger", buildString {
                append("discardPreview: biz=")
                append(biz)
                    .append(" reason=")
                    .append(event)
                    .append(" target=")
                    .append(capacity)
                    .append(" rank=")
                    .append(index + 1)
                    .append('/')
                    .append(maxCandidates)
                    .append(" key=")
                    .append(record.getPageKey())
                append(" weight=")
                append("%.3f".format(detail.weight))
                append(" fDuration=").append("%.3f".format(detail.fDuration))
                append(" fTime=").append("%.3f".format(detail.fTime))
                append(" fClicks=").append("%.3f".format(detail.fClicks))
                append(" front=").append("%.1f".format(detail.durationSeconds)).append("s")
                append(" delta=").append("%.1f".format(detail.deltaTSeconds)).append("s")
                append(" clicks=").append(detail.clicks)
            })
        }
    }

    /**
     * 输出单个记录当前的权重明细。
     */
    fun logWeightDetail(record: PageHost, stage: String) {
        // No timestamp is passed here, unlike the other two methods.
        val detail = storage.computeDetail(record)
        TorbeTroLog.info("TorbeTroLogger", buildString {
            append("weightDetail: biz=")
            append(record.biz)
                .append(" key=")
                .append(record.getPageKey())
                .append(" stage=")
                .append(stage)
                .append(" weight=")
                .append("%.3f".format(detail.weight))
                .append(" fDuration=")
                .append("%.3f".format(detail.fDuration))
                .append(" fTime=")
                .append("%.3f".format(detail.fTime))
                .append(" fClicks=")
                .append("%.3f".format(detail.fClicks))
                .append(" front=")
                .append("%.1f".format(detail.durationSeconds))
                .append("s")
                .append(" delta=")
                .append("%.1f".format(detail.deltaTSeconds))
                .append("s")
                .append(" clicks=")
                .append(detail.clicks)
        })
    }

    /**
     * 权重比较器（按权重升序），用于排序候选列表。
     */
    private class WeightComparator : Comparator<Pair<PageHost, CacheWeightCalculator.WeightDetail>> {
        /**
         * Orders pairs by weight alone, lowest first. Records with equal weight keep no particular
         * key order.
         */
        override fun compare(
            lhs: Pair<PageHost, CacheWeightCalculator.WeightDetail>,
            rhs: Pair<PageHost, CacheWeightCalculator.WeightDetail>
        ): Int = lhs.second.weight.compareTo(rhs.second.weight)
    }

    companion object
}
