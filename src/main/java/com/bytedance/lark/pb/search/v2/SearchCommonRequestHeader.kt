/*
 * Gathers the header of a search request in one immutable class built through its Builder, whose
 * vars start at null, false, 0 or an empty list. The extras and context come from the BaseEntity
 * builders. PagingInfo adds one page size per grouping of results.
 */
package com.bytedance.lark.pb.search.v2

/**
 * What every search request carries: its query and offset, the search session and context ids,
 * the entities and filters to search with ([searchContext]), extras and the page sizes.
 */
class SearchCommonRequestHeader(
    val searchExtras: BaseEntity.SearchExtras?,
    val searchScene: SearchScene?,
    val sessionId: String?,
    val local: Boolean,
    val query: String?,
    val offset: Int,
    val contextId: String?,
    val searchContext: BaseEntity.SearchContext?,
    val pagingInfos: List<PagingInfo>,
    val enabled: Boolean,
) {
    /** How many results of one grouping a page holds. */
    class PagingInfo(val clusteringType: ClusteringType?, val pageSize: Int) {
        class Builder {
            var clusteringType: ClusteringType? = null
            /**
             * Starts at 0, and nothing here checks the size, so an unset or negative size goes out
             * as given.
             */
            var pageSize: Int = 0

            fun clusteringType(type: ClusteringType) = apply { clusteringType = type }
            fun pageSize(size: Int) = apply { pageSize = size }
            fun build() = PagingInfo(clusteringType, pageSize)
        }
    }

    class Builder {
        var searchExtras: BaseEntity.SearchExtras? = null
        var searchScene: SearchScene? = null
        var sessionId: String? = null
        var local: Boolean = false
        var query: String? = null
        /**
         * Starts at 0 and is not checked, so a negative offset is kept as given.
         */
        var offset: Int = 0
        var contextId: String? = null
        var searchContext: BaseEntity.SearchContext? = null
        var pagingInfos: List<PagingInfo> = emptyList()
        var enabled: Boolean = false

        fun searchExtras(extras: BaseEntity.SearchExtras) = apply { searchExtras = extras }
        fun searchScene(scene: SearchScene) = apply { searchScene = scene }
        fun sessionId(id: String?) = apply { sessionId = id }
        fun local(local: Boolean) = apply { this.local = local }
        fun query(query: String?) = apply { this.query = query }
        fun offset(offset: Int) = apply { this.offset = offset }
        fun contextId(id: String?) = apply { contextId = id }
        fun searchContext(context: BaseEntity.SearchContext) = apply { searchContext = context }
        /**
         * Keeps the given list itself rather than a copy, as SearchContext's lists do.
         */
        fun pagingInfos(infos: List<PagingInfo>) = apply { pagingInfos = infos }
        fun enabled(enabled: Boolean) = apply { this.enabled = enabled }

        /**
         * Each call builds a new header from the current values. One builder can therefore make a
         * series of headers, for example by changing offset between calls.
         */
        fun build() = SearchCommonRequestHeader(
            searchExtras, searchScene, sessionId, local, query, offset, contextId, searchContext, pagingInfos, enabled
        )
    }
}
