/*
 * Groups the filter types a search request may carry. Each is built through a nested Builder whose
 * mutable fields start as empty lists, false or null and are read once by build(). Setters return
 * the builder through apply, so calls chain and the last call for a field wins. build() only
 * passes the current values to the constructor and checks nothing, so an unset nullable field
 * stays null and an unset list stays empty.
 */
package com.bytedance.lark.pb.search.v2

/** The filters of a search request: the common one and those of single entity types. */
class UniversalFilters {
    enum class ChatType(val value: Int) {
        P2P_CHAT(1),
        GROUP_CHAT(2)
    }

    /** A chat to search in, with its kind. */
    class ChatInfo(val chatId: String?, val chatType: ChatType?) {
        /**
         * Both fields stay null unless their setters run, and build() accepts that, so a ChatInfo
         * may carry neither an id nor a type.
         */
        class Builder {
            var chatId: String? = null
            var chatType: ChatType? = null
            fun chatId(id: String) = apply { chatId = id }
            fun chatType(type: ChatType) = apply { chatType = type }
            fun build() = ChatInfo(chatId, chatType)
        }
    }

    /** A time range; either bound (seconds) may be left open. */
    class TimeRange(val startTime: Long?, val endTime: Long?) {
        /**
         * Offers no setter methods: callers assign startTime and endTime directly, and a bound
         * that is never assigned stays null, that is, open.
         */
        class Builder {
            var startTime: Long? = null
            var endTime: Long? = null
            fun build() = TimeRange(startTime, endTime)
        }
    }

    /** The filter that applies to every entity type. */
    class CommonFilter(
        val enabled: Boolean,
        val userIds: List<String>,
        val chatIds: List<String>,
        val filterTags: List<String>,
        val chatInfos: List<ChatInfo>,
        val qaBizTypes: List<SearchQABizType>,
        val timeRange: TimeRange?,
    ) {
        class Builder {
            /**
             * Starts false, so a filter built without enabled(true) carries enabled=false even
             * when ids are set.
             */
            var enabled: Boolean = false
            var userIds: List<String> = emptyList()
            var chatIds: List<String> = emptyList()
            var filterTags: List<String> = emptyList()
            var chatInfos: List<ChatInfo> = emptyList()
            var qaBizTypes: List<SearchQABizType> = emptyList()
            var timeRange: TimeRange? = null
            fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
            /**
             * Null becomes an empty list, and toList() takes a snapshot, so later changes to the
             * caller's list do not reach this builder; chatIds below works the same way.
             */
            fun userIds(ids: List<String>?) = apply { userIds = ids.orEmpty().toList() }
            fun chatIds(ids: List<String>?) = apply { chatIds = ids.orEmpty().toList() }
            /**
             * Unlike the id setters, these three setters keep the caller's list itself, take no
             * null and make no snapshot.
             */
            fun filterTags(tags: List<String>) = apply { filterTags = tags }
            fun chatInfos(infos: List<ChatInfo>) = apply { chatInfos = infos }
            fun qaBizTypes(types: List<SearchQABizType>) = apply { qaBizTypes = types }
            fun timeRange(range: TimeRange) = apply { timeRange = range }
            fun build() = CommonFilter(enabled, userIds, chatIds, filterTags, chatInfos, qaBizTypes, timeRange)
        }
    }

    /**
     * Both flags default to false in its builder; searchTypes holds plain integers rather than
     * SearchType entries, so callers pass the values they want.
     */
    class UserFilter(val searchTypes: List<Int>, val filterEnabled: Boolean, val typeFilterEnabled: Boolean) {
        /** The kinds of user to search besides the usual ones, as bit flags. */
        enum class SearchType(val value: Int) {
            RESIGNED(1),
            UN_TALKED(2)
        }

        class Builder {
            var searchTypes: List<Int> = emptyList()
            var filterEnabled: Boolean = false
            var typeFilterEnabled: Boolean = false
            fun searchTypes(types: List<Int>) = apply { searchTypes = types }
            fun filterEnabled(enabled: Boolean) = apply { filterEnabled = enabled }
            fun typeFilterEnabled(enabled: Boolean) = apply { typeFilterEnabled = enabled }
            fun build() = UserFilter(searchTypes, filterEnabled, typeFilterEnabled)
        }
    }

    class ChatFilter(val filterEnabled: Boolean) {
        class Builder {
            var filterEnabled: Boolean = false
            fun filterEnabled(enabled: Boolean) = apply { filterEnabled = enabled }
            fun build() = ChatFilter(filterEnabled)
        }
    }

    /** The document types to search. */
    class DocFilter(val docTypes: List<Int>) {
        class Builder {
            /**
             * Starts as an empty list, and build() passes it on unchanged; WikiFilter's builder
             * works the same way.
             */
            var docTypes: List<Int> = emptyList()
            fun docTypes(types: List<Int>) = apply { docTypes = types }
            fun build() = DocFilter(docTypes)
        }
    }

    /** The wiki page types to search. */
    class WikiFilter(val docTypes: List<Int>) {
        class Builder {
            var docTypes: List<Int> = emptyList()
            fun docTypes(types: List<Int>) = apply { docTypes = types }
            fun build() = WikiFilter(docTypes)
        }
    }
}
