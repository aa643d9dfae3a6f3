/*
 * Builds analytics events for the documents feed and hands them to the EventSink found through
 * Koin. AnalyticsService turns a JSONObject of params into a plain map before sending.
 * DriveEventReporter builds insertion-ordered maps instead: most feed-item events start from the
 * shared content fields made by content(), then add their own keys. Each send looks the sink up
 * again, and when none is registered the event is dropped without error. The V2 reporters reuse
 * the same event names as the first versions, but with a different set of context keys, such as
 * sub_module, version or event_request_id.
 */
package app.list.report

import eventsink.EventSink
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/** The documents list's analytics events. */
class EventTracker {

    /** Sends an analytics event with its JSON params (other values as their text) to the program's event sink. */
    class AnalyticsService(private val sink: EventSink) {
        /**
         * Copies params key by key into a LinkedHashMap, so the sink sees keys in the order
         * params.keys() yields them. Numbers, booleans, strings and nested JSON values pass
         * through unchanged, and anything else becomes its text. A null params object gives an
         * empty map, which is still sent.
         */
        fun invokeWithId(event: String, params: JSONObject?, id: String?) {
            val map = LinkedHashMap<String, Any?>()
            params?.keys()?.forEach { key ->
                map[key] = when (val value = params.opt(key)) {
                    // The JSONObject.NULL sentinel is mapped to a Kotlin null, so the sink never
                    // receives the sentinel object as a value.
                    null, JSONObject.NULL -> null
                    is Number, is Boolean, is String, is JSONObject, is org.json.JSONArray -> value
                    else -> value.toString()
                }
            }
            // Added after the params, so it replaces any param also named event_id; a null or
            // empty id adds no key.
            if (!id.isNullOrEmpty()) map["event_id"] = id
            sink.sendEvent(event, map)
        }
    }

    /**
     * The feed events of the documents home page (its recommended contents): a content shown, viewed
     * or clicked with where it sits in the feed, the cover seen, the landing page and the stay.
     */
    object DriveEventReporter {
        /** The analytics service, or null when no event sink is registered. */
        @JvmStatic
        fun getAnalyticsService(): AnalyticsService? =
            KoinJavaComponent.getOrNull<EventSink>(EventSink::class.java)?.let { AnalyticsService(it) }

        /**
         * Looks the sink up on every call instead of caching it, so the events follow whatever
         * Koin holds at that moment; with no sink registered the call does nothing.
         */
        private fun send(event: String, params: Map<String, Any?>) {
            KoinJavaComponent.getOrNull<EventSink>(EventSink::class.java)?.sendEvent(event, params)
        }

        /**
         * Builds the base fields shared by the feed-item events. extra is put after the base keys,
         * so it can replace them (for example a "title" in extra wins). The callers' .apply puts
         * run later still, so their keys (from, module, stay_duration and so on) win over extra.
         */
        private fun content(
            url: String?, id: String?, title: String?, requestId: String?, rankFirst: Int, allPosition: Int,
            position: Int, coverLoadState: String?, isRefresh: Boolean, extra: Map<String, Any?>?,
        ): LinkedHashMap<String, Any?> = linkedMapOf<String, Any?>(
            "content_url" to url, "content_id" to id, "title" to title, "request_id" to requestId,
            "request_rank_first" to rankFirst, "all_position_index" to allPosition, "position_index" to position,
            "cover_load_state" to coverLoadState, "is_refresh" to isRefresh,
        ).apply { extra?.let { putAll(it) } }

        /**
         * Sends only from, module and stay_duration, with none of the content fields.
         */
        @JvmStatic
        fun reportFeedStayDuration(from: String, module: String, staySeconds: Long) =
            send("ccm_space_feed_stay_duration", mapOf("from" to from, "module" to module, "stay_duration" to staySeconds))

        /**
         * Uses the same event name as reportFeedStayDuration; the two differ only in their keys,
         * with sub_module, request_id and version here in place of from.
         */
        @JvmStatic
        fun reportFeedStayDurationStatus(subModule: String?, requestId: String?, module: String, staySeconds: Long, version: String) =
            send("ccm_space_feed_stay_duration", mapOf("sub_module" to subModule, "request_id" to requestId, "module" to module,
                "stay_duration" to staySeconds, "version" to version))

        /**
         * Click event: the base content fields plus from, module and stay_duration, which override
         * any key of the same name in extra.
         */
        @JvmStatic
        fun reportFeedContentClick(
            from: String, module: String, url: String?, id: String?, title: String?, requestId: String?, rankFirst: Int,
            allPosition: Int, position: Int, coverLoadState: String?, isRefresh: Boolean, staySeconds: Long, extra: Map<String, Any?>?,
        ) = send("ccm_space_feed_content_click", content(url, id, title, requestId, rankFirst, allPosition, position, coverLoadState, isRefresh, extra)
            .apply { put("from", from); put("module", module); put("stay_duration", staySeconds) })

        /**
         * event_request_id is a key of its own, beside the content's request_id in the base map;
         * sub_module may be null and is still put as a key.
         */
        @JvmStatic
        fun reportFeedContentClickV2(
            subModule: String?, eventRequestId: String?, module: String, url: String?, id: String?, title: String?, requestId: String?,
            rankFirst: Int, allPosition: Int, position: Int, coverLoadState: String?, isRefresh: Boolean, staySeconds: Long,
            version: String, extra: Map<String, Any?>?,
        ) = send("ccm_space_feed_content_click", content(url, id, title, requestId, rankFirst, allPosition, position, coverLoadState, isRefresh, extra)
            .apply { put("sub_module", subModule); put("event_request_id", eventRequestId); put("module", module); put("stay_duration", staySeconds); put("version", version) })

        /**
         * The same shape as reportFeedContentClick, sent under the view event name instead.
         */
        @JvmStatic
        fun reportFeedContentView(
            from: String, module: String, url: String?, id: String?, title: String?, requestId: String?, rankFirst: Int,
            allPosition: Int, position: Int, coverLoadState: String?, isRefresh: Boolean, staySeconds: Long, extra: Map<String, Any?>?,
        ) = send("ccm_space_feed_content_view", content(url, id, title, requestId, rankFirst, allPosition, position, coverLoadState, isRefresh, extra)
            .apply { put("from", from); put("module", module); put("stay_duration", staySeconds) })

        /**
         * The view counterpart of reportFeedContentClickV2, with the same keys.
         */
        @JvmStatic
        fun reportFeedContentViewV2(
            subModule: String?, eventRequestId: String?, module: String, url: String?, id: String?, title: String?, requestId: String?,
            rankFirst: Int, allPosition: Int, position: Int, coverLoadState: String?, isRefresh: Boolean, staySeconds: Long,
            version: String, extra: Map<String, Any?>?,
        ) = send("ccm_space_feed_content_view", content(url, id, title, requestId, rankFirst, allPosition, position, coverLoadState, isRefresh, extra)
            .apply { put("sub_module", subModule); put("event_request_id", eventRequestId); put("module", module); put("stay_duration", staySeconds); put("version", version) })

        /**
         * Show events carry no stay_duration, unlike click and view.
         */
        @JvmStatic
        fun reportFeedContentShow(
            from: String, module: String, url: String?, id: String?, title: String?, requestId: String?, rankFirst: Int,
            allPosition: Int, position: Int, coverLoadState: String?, isRefresh: Boolean, extra: Map<String, Any?>?,
        ) = send("ccm_space_feed_content_show", content(url, id, title, requestId, rankFirst, allPosition, position, coverLoadState, isRefresh, extra)
            .apply { put("from", from); put("module", module) })

        /**
         * Carries search_keyword and table_id in place of the sub_module and event_request_id used
         * by the other V2 reporters.
         */
        @JvmStatic
        fun reportFeedContentShowV2(
            searchKeyword: String?, tableId: String?, module: String, url: String?, id: String?, title: String?, requestId: String?,
            rankFirst: Int, allPosition: Int, position: Int, coverLoadState: String?, isRefresh: Boolean, version: String,
            extra: Map<String, Any?>?,
        ) = send("ccm_space_feed_content_show", content(url, id, title, requestId, rankFirst, allPosition, position, coverLoadState, isRefresh, extra)
            .apply { put("search_keyword", searchKeyword); put("table_id", tableId); put("module", module); put("version", version) })

        /**
         * A landing view carries no content fields, only from and request_id.
         */
        @JvmStatic
        fun reportLandingView(from: String, requestId: String?) =
            send("ccm_space_feed_landing_view", mapOf("from" to from, "request_id" to requestId))

        /**
         * Shares the landing view event name; entity_id and entity_type describe what was opened.
         */
        @JvmStatic
        fun reportLandingViewDetail(subModule: String?, requestId: String?, entityId: String?, entityType: String?) =
            send("ccm_space_feed_landing_view", mapOf("sub_module" to subModule, "request_id" to requestId, "entity_id" to entityId, "entity_type" to entityType))

        /**
         * Passes null extra, so only the base fields and the keys added here are sent; sub_module
         * is put even when null.
         */
        @JvmStatic
        fun reportFeedCoverView(
            from: String, module: String, url: String?, id: String?, title: String?, requestId: String?, rankFirst: Int,
            allPosition: Int, position: Int, coverLoadState: String?, isRefresh: Boolean, subModule: String?,
        ) = send("ccm_space_feed_cover_view", content(url, id, title, requestId, rankFirst, allPosition, position, coverLoadState, isRefresh, null)
            .apply { put("from", from); put("module", module); put("sub_module", subModule) })

        /**
         * Like reportFeedCoverView, but with entity_id, entity_type and version in place of from.
         */
        @JvmStatic
        fun reportFeedCoverViewV2(
            entityId: String?, entityType: String?, module: String, url: String?, id: String?, title: String?, requestId: String?,
            rankFirst: Int, allPosition: Int, position: Int, coverLoadState: String?, isRefresh: Boolean, subModule: String?, version: String,
        ) = send("ccm_space_feed_cover_view", content(url, id, title, requestId, rankFirst, allPosition, position, coverLoadState, isRefresh, null)
            .apply { put("entity_id", entityId); put("entity_type", entityType); put("module", module); put("sub_module", subModule); put("version", version) })
    }
}
