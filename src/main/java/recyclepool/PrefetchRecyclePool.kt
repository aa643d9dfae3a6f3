/*
 * Inflates layouts ahead of time through a scheduler and hands out the results, alongside a shared
 * RecycledViewPool. prefetch caps how many views may ever be scheduled per layout id.
 * scheduleInflate queues the inflation work and stores each finished view, and
 * acquirePrefetchedView takes one view from that queue. clearAll drops the counts, the queued
 * views and the pooled holders together.
 */
package recyclepool

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import asyncinflate.AsyncInflater
import schedulers.Schedulers2
import log3.BearLogger
import java.util.ArrayDeque
import java.util.Queue

class PrefetchRecyclePool(context: Context) {
    private val asyncInflater: AsyncInflater = AsyncInflater(context)
    /**
     * Behaves as the stock pool; the overrides only log each take and return.
     */
    private val recyclePool =
        object : RecyclerView.RecycledViewPool() {

            override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
                BearLogger.debugTagged(
                    LOG_TAG,
                    "getRecycledView viewType=$viewType"
                )
                return super.getRecycledView(viewType)
            }

            override fun putRecycledView(scrap: RecyclerView.ViewHolder?) {
                BearLogger.debugTagged(
                    LOG_TAG,
                    "putRecycledView RV=${scrap?.itemView?.parent?.hashCode()}"
                )
                super.putRecycledView(scrap)
            }
        }

    /**
     * Finished views per layout id, in the order their callbacks arrived.
     */
    private val prefetchedViews = hashMapOf<Int, Queue<View>>()
    // Number of views already scheduled for inflation per layout id
    private val prefetchCounts = hashMapOf<Int, Int>()

    /**
     * Returns null when the layout was never prefetched or when no view has finished inflating
     * yet.
     */
    fun acquirePrefetchedView(layoutId: Int): View? {
        BearLogger.debugTagged(
            LOG_TAG,
            "get prefetched view ${getViews(layoutId)?.size}"
        )
        return getViews(layoutId)?.poll()
    }

    fun getRecyclePool(): RecyclerView.RecycledViewPool =
        recyclePool

    fun clearAll() {
        prefetchCounts.clear()
        prefetchedViews.clear()
        recyclePool.clear()
    }

    /**
     * The count is a lifetime cap, because acquiring a view does not lower it; for example, with
     * 190 already scheduled and count 30, only 10 are scheduled and the count becomes 200.
     */
    fun prefetch(layoutId: Int, count: Int) {

        val startTime = System.currentTimeMillis()

        // Nothing is scheduled for zero or negative counts.
        if (count <= 0) {
            BearLogger.infoTagged(
                LOG_TAG, "prefetchLayout(duration: ${System.currentTimeMillis() - startTime}) return count=$count"
            )
            return
        }

        val curCount = getCurCount(layoutId)
        if (curCount >= MAX_PREFETCH_SIZE) {
            BearLogger.infoTagged(
                LOG_TAG, "prefetchLayout(duration: ${System.currentTimeMillis() - startTime}) return existCount=$curCount"
            )
            return
        }

        val countToPrefetch = MAX_PREFETCH_SIZE - curCount

        if (countToPrefetch >= count) {
            scheduleInflate(layoutId, count)
            prefetchCounts[layoutId] = curCount + count
        } else {
            scheduleInflate(layoutId, countToPrefetch)
            prefetchCounts[layoutId] = MAX_PREFETCH_SIZE
        }
    }

    private fun getCurCount(layoutId: Int) =
        prefetchCounts[layoutId] ?: 0

    private fun getViews(layoutId: Int) =
        prefetchedViews[layoutId]


    private fun scheduleInflate(layoutId: Int, count: Int) {
        // The queue is created before scheduling so callbacks have somewhere to add views; after
        // clearAll it is gone, and later views are dropped by the safe call.
        if (prefetchedViews[layoutId] == null) {
            prefetchedViews[layoutId] = ArrayDeque<View>()
        }

        Schedulers2.getScheduler().scheduleDirect {
            BearLogger.infoTagged(
                LOG_TAG,
                "asyncInflate begin layoutId=$layoutId count=$count"
            )

            for (i in 0 until count) asyncInflater.inflate(
                layoutId,
                null,
                object : AsyncInflater.Callback {
                    override fun onViewInflated(view: View, layoutResId: Int, parent: ViewGroup?) {
                        getViews(layoutId)?.add(view)

                        // Logs once, from the callback of the last requested index.
                        if (i == count - 1) {
                            BearLogger.infoTagged(
                                LOG_TAG,
                                "asyncInflate end layoutId=$layoutResId count=(${prefetchCounts[layoutId]}, ${getViews(layoutId)?.size})"
                            )
                        }
                    }
                }
            )
        }
    }

    companion object {
        private const val MAX_PREFETCH_SIZE = 200
        private const val LOG_TAG = "AP_RecyclePool"
    }
}
