/*
 * Sends recommend-feed analytics events through EventTracker.DriveEventReporter without doing that
 * work on the caller's thread. Each public report method wraps its arguments in a private Runnable
 * task, hands it to the fixed thread pool from CoreThreadPool.getDefault(), and returns at once.
 * Every task's run catches any Throwable and logs it through BearLogger under one tag, so a failed
 * report never reaches the pool thread or the caller. Tasks that take a list report each item in
 * its own try block, so one failing item does not stop the rest. This object imposes no order
 * between queued tasks.
 */
package renvilix.homepage.report

import com.bytedance.ee.bear.renvilix.homepage.HomePageView
import com.bytedance.ee.bear.renvilix.homepage.recommend.RenvilixRecommendItemData
import com.norriren.framework.thread.CoreThreadPool
import log3.BearLogger
import app.list.report.EventTracker

/**
 * Holds no fields of its own; each call's arguments travel only inside the task it creates, so
 * calls from any thread share no state here.
 */
object RenvilixRecommendReporter {
    /**
     * Sends only the caller's duration; the two leading arguments are fixed literals, so every
     * call reports under the same pair of values.
     */
    private class StayDurationTask(private val staySeconds: Long) : Runnable {
        override fun run() {
            try {
                EventTracker.DriveEventReporter.reportFeedStayDuration("larktab", "recommend", staySeconds)
            } catch (t: Throwable) {
                BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixFeedStayDurationStatus error", t)
            }
        }
    }

    /**
     * The two nullable strings are stored exactly as received from reportStayDurationStatus and
     * passed on unchanged, null included.
     */
    private class StayDurationStatusTask(
        private val subModule: String?,
        private val requestId: String?,
        private val staySeconds: Long
    ) : Runnable {
        override fun run() {
            try {
                // Fixed literals fill the remaining slots; the duration is the caller's value, not
                // computed here.
                EventTracker.DriveEventReporter.reportFeedStayDurationStatus(subModule, requestId, "recommend", staySeconds, "hp_v2")
            } catch (t: Throwable) {
                BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixFeedStayDurationStatus error", t)
            }
        }
    }

    /**
     * Item fields are read when run executes on the pool thread, not when the task is queued, so
     * any change to the item in between is what gets reported.
     */
    private class ContentClickTask(
        private val data: RenvilixRecommendItemData,
        private val staySeconds: Long
    ) : Runnable {
        override fun run() {
            try {
                val item = data
                // Sends the item's ranking, position, cover-load and refresh fields plus an extra
                // map built from isHot and isNew; the stay duration comes from the caller.
                EventTracker.DriveEventReporter.reportFeedContentClick(
                    "larktab",
                    "recommend",
                    item.contentUrl,
                    item.contentId,
                    item.title,
                    item.requestId,
                    item.requestRankFirst,
                    item.allPositionIndex,
                    item.positionIndex,
                    item.coverLoadState,
                    item.isRefresh,
                    staySeconds,
                    mapOf(
                        "is_hot" to item.isHot,
                        "is_new" to item.isNew
                    )
                )
            } catch (t: Throwable) {
                BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixHomePageFeedContentClick error", t)
            }
        }
    }

    /**
     * Same click report as ContentClickTask, but the caller's subModule and requestId replace the
     * fixed leading literals and an extra fixed literal is added.
     */
    private class ContentClickDetailTask(
        private val subModule: String?,
        private val requestId: String?,
        private val data: RenvilixRecommendItemData,
        private val staySeconds: Long
    ) : Runnable {
        override fun run() {
            try {
                val item = data
                // Both the caller's requestId and item.requestId are sent as separate arguments,
                // so the two may differ in one event.
                EventTracker.DriveEventReporter.reportFeedContentClickV2(
                    subModule,
                    requestId,
                    "recommend",
                    item.contentUrl,
                    item.contentId,
                    item.title,
                    item.requestId,
                    item.requestRankFirst,
                    item.allPositionIndex,
                    item.positionIndex,
                    item.coverLoadState,
                    item.isRefresh,
                    staySeconds,
                    "hp_v2",
                    mapOf(
                        "is_hot" to item.isHot,
                        "is_new" to item.isNew
                    )
                )
            } catch (t: Throwable) {
                BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixHomePageFeedContentClick error", t)
            }
        }
    }

    /**
     * Single-item view report; unlike the list tasks below, it trusts the caller's duration
     * instead of deriving one from showTimestamp.
     */
    private class ContentViewTask(
        private val data: RenvilixRecommendItemData,
        private val staySeconds: Long
    ) : Runnable {
        override fun run() {
            try {
                val item = data
                EventTracker.DriveEventReporter.reportFeedContentView(
                    "larktab",
                    "recommend",
                    item.contentUrl,
                    item.contentId,
                    item.title,
                    item.requestId,
                    item.requestRankFirst,
                    item.allPositionIndex,
                    item.positionIndex,
                    item.coverLoadState,
                    item.isRefresh,
                    staySeconds,
                    mapOf(
                        "is_hot" to item.isHot,
                        "is_new" to item.isNew
                    )
                )
            } catch (t: Throwable) {
                BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixHomePageFeedContentView error", t)
            }
        }
    }

    /**
     * Reports a view for every item in the list, iterating it when the task runs rather than when
     * it is queued; an empty list reports nothing.
     */
    private class ContentViewsTask(private val items: List<RenvilixRecommendItemData>) : Runnable {
        override fun run() {
            for (item in items) {
                // One try per item keeps a throwing item from cancelling the views of the items
                // after it.
                try {
                    // The value is System.currentTimeMillis minus showTimestamp, taken when the
                    // loop reaches the item, so time spent waiting in the pool queue counts too.
                    // For example, showTimestamp 10_000 and now 13_500 give 3_500; a showTimestamp
                    // of 0 or below gives 0 instead of the whole clock value.
                    val staySeconds = if (item.showTimestamp > 0L) {
                        System.currentTimeMillis() - item.showTimestamp
                    } else {
                        0L
                    }
                    EventTracker.DriveEventReporter.reportFeedContentView(
                        "larktab",
                        "recommend",
                        item.contentUrl,
                        item.contentId,
                        item.title,
                        item.requestId,
                        item.requestRankFirst,
                        item.allPositionIndex,
                        item.positionIndex,
                        item.coverLoadState,
                        item.isRefresh,
                        staySeconds,
                        mapOf(
                            "is_hot" to item.isHot,
                            "is_new" to item.isNew
                        )
                    )
                } catch (t: Throwable) {
                    BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixHomePageFeedContentView error", t)
                }
            }
        }
    }

    /**
     * Single-item view report with the caller's subModule and requestId in front and the caller's
     * duration.
     */
    private class ContentViewDetailTask(
        private val subModule: String?,
        private val requestId: String?,
        private val data: RenvilixRecommendItemData,
        private val staySeconds: Long
    ) : Runnable {
        override fun run() {
            try {
                val item = data
                EventTracker.DriveEventReporter.reportFeedContentViewV2(
                    subModule,
                    requestId,
                    "recommend",
                    item.contentUrl,
                    item.contentId,
                    item.title,
                    item.requestId,
                    item.requestRankFirst,
                    item.allPositionIndex,
                    item.positionIndex,
                    item.coverLoadState,
                    item.isRefresh,
                    staySeconds,
                    "hp_v2",
                    mapOf(
                        "is_hot" to item.isHot,
                        "is_new" to item.isNew
                    )
                )
            } catch (t: Throwable) {
                BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixHomePageFeedContentView error", t)
            }
        }
    }

    /**
     * The same subModule and requestId are attached to every item in the list.
     */
    private class ContentViewsDetailTask(
        private val items: List<RenvilixRecommendItemData>,
        private val subModule: String?,
        private val requestId: String?
    ) : Runnable {
        override fun run() {
            for (item in items) {
                try {
                    // Computed per item inside the loop, so items late in a long list see a
                    // slightly later now than earlier ones.
                    val staySeconds = if (item.showTimestamp > 0L) {
                        System.currentTimeMillis() - item.showTimestamp
                    } else {
                        0L
                    }
                    EventTracker.DriveEventReporter.reportFeedContentViewV2(
                        subModule,
                        requestId,
                        "recommend",
                        item.contentUrl,
                        item.contentId,
                        item.title,
                        item.requestId,
                        item.requestRankFirst,
                        item.allPositionIndex,
                        item.positionIndex,
                        item.coverLoadState,
                        item.isRefresh,
                        staySeconds,
                        "hp_v2",
                        mapOf(
                            "is_hot" to item.isHot,
                            "is_new" to item.isNew
                        )
                    )
                } catch (t: Throwable) {
                    BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixHomePageFeedContentView error", t)
                }
            }
        }
    }

    /**
     * Batch show report that carries no duration at all, so showTimestamp is never read here.
     */
    private class ContentViewsLiteTask(private val items: List<RenvilixRecommendItemData>) : Runnable {
        override fun run() {
            for (item in items) {
                try {
                    EventTracker.DriveEventReporter.reportFeedContentShow(
                        "larktab",
                        "recommend",
                        item.contentUrl,
                        item.contentId,
                        item.title,
                        item.requestId,
                        item.requestRankFirst,
                        item.allPositionIndex,
                        item.positionIndex,
                        item.coverLoadState,
                        item.isRefresh,
                        mapOf(
                            "is_hot" to item.isHot,
                            "is_new" to item.isNew
                        )
                    )
                } catch (t: Throwable) {
                    BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixHomePageFeedContentView error", t)
                }
            }
        }
    }

    /**
     * The task keeps the pageView reference until it runs and reads searchKeyword and tableId from
     * it on the pool thread.
     */
    private class ContentViewsPageTask(
        private val items: List<RenvilixRecommendItemData>,
        private val pageView: HomePageView
    ) : Runnable {
        override fun run() {
            for (item in items) {
                try {
                    // Both pageView calls are made again for every item and sit inside the
                    // per-item try, so if either throws, only that item is logged and skipped.
                    EventTracker.DriveEventReporter.reportFeedContentShowV2(
                        pageView.searchKeyword(),
                        pageView.tableId(),
                        "recommend",
                        item.contentUrl,
                        item.contentId,
                        item.title,
                        item.requestId,
                        item.requestRankFirst,
                        item.allPositionIndex,
                        item.positionIndex,
                        item.coverLoadState,
                        item.isRefresh,
                        "hp_v2",
                        mapOf(
                            "is_hot" to item.isHot,
                            "is_new" to item.isNew
                        )
                    )
                } catch (t: Throwable) {
                    BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixHomePageFeedContentView error", t)
                }
            }
        }
    }

    /**
     * requestId is non-null here, unlike the nullable ids in the other tasks.
     */
    private class LandingViewTask(private val requestId: String) : Runnable {
        override fun run() {
            try {
                EventTracker.DriveEventReporter.reportLandingView("larktab", requestId)
            } catch (t: Throwable) {
                BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixLandingView error", t)
            }
        }
    }

    /**
     * All four values go to reportLandingViewDetail as received; only requestId is guaranteed
     * non-null.
     */
    private class LandingViewDetailTask(
        private val subModule: String?,
        private val requestId: String,
        private val entityId: String?,
        private val entityType: String?
    ) : Runnable {
        override fun run() {
            try {
                EventTracker.DriveEventReporter.reportLandingViewDetail(subModule, requestId, entityId, entityType)
            } catch (t: Throwable) {
                BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportRenvilixLandingView error", t)
            }
        }
    }

    /**
     * Cover report with subModule as the last argument; it sends no duration and no is_hot or
     * is_new map.
     */
    private class FeedCoverViewTask(
        private val data: RenvilixRecommendItemData,
        private val subModule: String?
    ) : Runnable {
        override fun run() {
            try {
                val item = data
                EventTracker.DriveEventReporter.reportFeedCoverView(
                    "larktab",
                    "recommend",
                    item.contentUrl,
                    item.contentId,
                    item.title,
                    item.requestId,
                    item.requestRankFirst,
                    item.allPositionIndex,
                    item.positionIndex,
                    item.coverLoadState,
                    item.isRefresh,
                    subModule
                )
            } catch (t: Throwable) {
                BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportFeedCoverView error", t)
            }
        }
    }

    /**
     * The two entity strings and subModule are passed through as given, in front of and after the
     * item fields.
     */
    private class FeedCoverViewDetailTask(
        private val entityId: String?,
        private val entityType: String?,
        private val data: RenvilixRecommendItemData,
        private val subModule: String?
    ) : Runnable {
        override fun run() {
            try {
                val item = data
                EventTracker.DriveEventReporter.reportFeedCoverViewV2(
                    entityId,
                    entityType,
                    "recommend",
                    item.contentUrl,
                    item.contentId,
                    item.title,
                    item.requestId,
                    item.requestRankFirst,
                    item.allPositionIndex,
                    item.positionIndex,
                    item.coverLoadState,
                    item.isRefresh,
                    subModule,
                    "hp_v2"
                )
            } catch (t: Throwable) {
                BearLogger.errorTaggedWithThrowable("RenvilixRecommendBizReporter", "reportFeedCoverView error", t)
            }
        }
    }

    /**
     * Returns before anything is sent; durations are derived per item from showTimestamp when the
     * task runs.
     */
    fun reportContentViews(items: List<RenvilixRecommendItemData>) {
        CoreThreadPool.getDefault().getFixedThreadPool().execute(ContentViewsTask(items))
    }

    /**
     * The caller supplies the duration; nothing here checks it for zero or negative values.
     */
    fun reportContentView(data: RenvilixRecommendItemData, staySeconds: Long) {
        CoreThreadPool.getDefault().getFixedThreadPool().execute(ContentViewTask(data, staySeconds))
    }

    /**
     * The task constructor takes subModule and requestId first, so the arguments are reordered
     * here; keep them matched by name when editing either signature.
     */
    fun reportContentViewDetail(data: RenvilixRecommendItemData, staySeconds: Long, requestId: String?, subModule: String?) {
        CoreThreadPool.getDefault().getFixedThreadPool().execute(ContentViewDetailTask(subModule, requestId, data, staySeconds))
    }

    /**
     * Use this when one requestId and subModule apply to the whole batch.
     */
    fun reportContentViewsDetail(
        items: List<RenvilixRecommendItemData>,
        requestId: String?,
        subModule: String?
    ) {
        // Constructor order is items, subModule, requestId, which differs from this method's
        // parameter order.
        CoreThreadPool.getDefault().getFixedThreadPool().execute(ContentViewsDetailTask(items, subModule, requestId))
    }

    /**
     * Queues show events without durations for each item.
     */
    fun reportContentViewsLite(items: List<RenvilixRecommendItemData>) {
        CoreThreadPool.getDefault().getFixedThreadPool().execute(ContentViewsLiteTask(items))
    }

    /**
     * The pageView is read later on a pool thread, not at call time, so its keyword and table id
     * are those current when the task runs.
     */
    fun reportContentViewsForPage(
        items: List<RenvilixRecommendItemData>,
        pageView: HomePageView
    ) {
        CoreThreadPool.getDefault().getFixedThreadPool().execute(ContentViewsPageTask(items, pageView))
    }

    /**
     * Queues one click event with the caller's duration.
     */
    fun reportContentClick(data: RenvilixRecommendItemData, staySeconds: Long) {
        CoreThreadPool.getDefault().getFixedThreadPool().execute(ContentClickTask(data, staySeconds))
    }

    /**
     * Click report that adds the caller's requestId and subModule to the item's own fields.
     */
    fun reportContentClickDetail(
        data: RenvilixRecommendItemData,
        staySeconds: Long,
        requestId: String?,
        subModule: String?
    ) {
        // Arguments are passed by position into a constructor ordered subModule, requestId, data,
        // staySeconds.
        CoreThreadPool.getDefault().getFixedThreadPool().execute(ContentClickDetailTask(subModule, requestId, data, staySeconds))
    }

    /**
     * Only the duration is sent; module values are fixed inside the task.
     */
    fun reportStayDuration(staySeconds: Long) {
        CoreThreadPool.getDefault().getFixedThreadPool().execute(StayDurationTask(staySeconds))
    }

    /**
     * Queues a StayDurationStatusTask; nothing is validated here, so nulls reach the reporter.
     */
    fun reportStayDurationStatus(staySeconds: Long, eventId: String?, requestId: String?) {
        CoreThreadPool.getDefault().getFixedThreadPool().execute(StayDurationStatusTask(requestId, eventId, staySeconds))
    }

    /**
     * Queues a landing view event tied to the given request id.
     */
    fun reportLandingView(requestId: String) {
        CoreThreadPool.getDefault().getFixedThreadPool().execute(LandingViewTask(requestId))
    }

    /**
     * Parameter order here differs from the LandingViewDetailTask constructor, so each value is
     * placed by position in the call below.
     */
    fun reportLandingViewDetail(
        requestId: String,
        entityId: String?,
        subModule: String?,
        entityType: String?
    ) {
        // Constructor order is subModule, requestId, entityId, entityType.
        CoreThreadPool.getDefault().getFixedThreadPool().execute(LandingViewDetailTask(subModule, requestId, entityId, entityType))
    }

    /**
     * Queues a cover view event for one item.
     */
    fun reportFeedCoverView(data: RenvilixRecommendItemData, subModule: String?) {
        CoreThreadPool.getDefault().getFixedThreadPool().execute(FeedCoverViewTask(data, subModule))
    }

    /**
     * All four values reach FeedCoverViewDetailTask by position; the constructor's first two slots
     * are its entity strings.
     */
    fun reportFeedCoverViewDetail(
        data: RenvilixRecommendItemData,
        subModule: String?,
        requestId: String?,
        component: String?
    ) {
        // The call returns as soon as the task is queued; any failure inside it is only logged.
        CoreThreadPool.getDefault().getFixedThreadPool().execute(FeedCoverViewDetailTask(requestId, component, data, subModule))
    }
}
