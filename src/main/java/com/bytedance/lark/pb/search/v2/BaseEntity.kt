/*
 * Groups the building blocks of a search request as nested classes; BaseEntity itself holds
 * nothing. Each block is an immutable class with a Builder whose vars start at null, false or an
 * empty list, and whose chained setters return the same builder. build() reads the current values,
 * so one builder can build several objects. Filters and selectors go into EntityItem, and
 * EntityItems and SuggestionItems go into SearchContext.
 */
package com.bytedance.lark.pb.search.v2

/**
 * The parts of a search request about entities: which entity types to search ([EntityItem], each
 * with its filter and selector), the suggestions asked for, the search context that holds them
 * with the query and common filter, and the request's extras.
 */
class BaseEntity {
    /**
     * Holds one optional filter per entity kind; any mix may be set and none is required.
     */
    class EntityFilter(
        val userFilter: UniversalFilters.UserFilter?,
        val chatFilter: UniversalFilters.ChatFilter?,
        val docFilter: UniversalFilters.DocFilter?,
        val wikiFilter: UniversalFilters.WikiFilter?,
    ) {
        class Builder {
            var userFilter: UniversalFilters.UserFilter? = null
            var chatFilter: UniversalFilters.ChatFilter? = null
            var docFilter: UniversalFilters.DocFilter? = null
            var wikiFilter: UniversalFilters.WikiFilter? = null
            /**
             * These setters take non-null values, so clearing a filter means assigning the var
             * itself to null.
             */
            fun userFilter(filter: UniversalFilters.UserFilter) = apply { userFilter = filter }
            fun chatFilter(filter: UniversalFilters.ChatFilter) = apply { chatFilter = filter }
            fun docFilter(filter: UniversalFilters.DocFilter) = apply { docFilter = filter }
            fun wikiFilter(filter: UniversalFilters.WikiFilter) = apply { wikiFilter = filter }
            fun build() = EntityFilter(userFilter, chatFilter, docFilter, wikiFilter)
        }
    }

    /**
     * Holds one optional selector per selectable kind, each set apart from the others.
     */
    class EntitySelector(
        val userSelector: UniversalSelectors.UserSelector?,
        val groupChatSelector: UniversalSelectors.GroupChatSelector?,
        val cryptoP2PChatSelector: UniversalSelectors.CryptoP2PChatSelector?,
        val shieldP2PChatSelector: UniversalSelectors.ShieldP2PChatSelector?,
        val docSelector: UniversalSelectors.DocSelector?,
        val wikiSelector: UniversalSelectors.WikiSelector?,
        val qaCardSelector: UniversalSelectors.QaCardSelector?,
        val customizationSelector: UniversalSelectors.CustomizationSelector?,
    ) {
        class Builder {
            var userSelector: UniversalSelectors.UserSelector? = null
            var groupChatSelector: UniversalSelectors.GroupChatSelector? = null
            var cryptoP2PChatSelector: UniversalSelectors.CryptoP2PChatSelector? = null
            var shieldP2PChatSelector: UniversalSelectors.ShieldP2PChatSelector? = null
            var docSelector: UniversalSelectors.DocSelector? = null
            var wikiSelector: UniversalSelectors.WikiSelector? = null
            var qaCardSelector: UniversalSelectors.QaCardSelector? = null
            var customizationSelector: UniversalSelectors.CustomizationSelector? = null
            fun userSelector(s: UniversalSelectors.UserSelector) = apply { userSelector = s }
            fun groupChatSelector(s: UniversalSelectors.GroupChatSelector) = apply { groupChatSelector = s }
            fun cryptoP2PChatSelector(s: UniversalSelectors.CryptoP2PChatSelector) = apply { cryptoP2PChatSelector = s }
            fun shieldP2PChatSelector(s: UniversalSelectors.ShieldP2PChatSelector) = apply { shieldP2PChatSelector = s }
            fun docSelector(s: UniversalSelectors.DocSelector) = apply { docSelector = s }
            fun wikiSelector(s: UniversalSelectors.WikiSelector) = apply { wikiSelector = s }
            fun qaCardSelector(s: UniversalSelectors.QaCardSelector) = apply { qaCardSelector = s }
            fun customizationSelector(s: UniversalSelectors.CustomizationSelector) = apply { customizationSelector = s }
            fun build() = EntitySelector(
                userSelector, groupChatSelector, cryptoP2PChatSelector, shieldP2PChatSelector,
                docSelector, wikiSelector, qaCardSelector, customizationSelector
            )
        }
    }

    /**
     * Nothing here checks that the filter and selector fit the type; a USER item may carry only a
     * docFilter, for example.
     */
    class EntityItem(val type: SearchEntityType?, val filter: EntityFilter?, val selector: EntitySelector?) {
        class Builder {
            var type: SearchEntityType? = null
            var filter: EntityFilter? = null
            var selector: EntitySelector? = null
            fun type(type: SearchEntityType) = apply { this.type = type }
            fun filter(filter: EntityFilter) = apply { this.filter = filter }
            fun selector(selector: EntitySelector) = apply { this.selector = selector }
            fun build() = EntityItem(type, filter, selector)
        }
    }

    /**
     * Holds the one selector a suggestion can carry, the one for recommended filters.
     */
    class SuggestionSelector(val recommendFilterSelector: UniversalSelectors.RecommendFilterSelector?) {
        class Builder {
            var recommendFilterSelector: UniversalSelectors.RecommendFilterSelector? = null
            fun recommendFilterSelector(s: UniversalSelectors.RecommendFilterSelector) = apply { recommendFilterSelector = s }
            fun build() = SuggestionSelector(recommendFilterSelector)
        }
    }

    /**
     * Pairs a suggestion kind with its selector; both stay null until set.
     */
    class SuggestionItem(val type: SuggestionType?, val selector: SuggestionSelector?) {
        class Builder {
            var type: SuggestionType? = null
            var selector: SuggestionSelector? = null
            fun type(type: SuggestionType) = apply { this.type = type }
            fun selector(selector: SuggestionSelector) = apply { this.selector = selector }
            fun build() = SuggestionItem(type, selector)
        }
    }

    /**
     * Its lists are never null, because the Builder starts them empty and its setters take only
     * non-null lists.
     */
    class SearchContext(
        val tagName: String?,
        val entityItems: List<EntityItem>,
        val suggestionItems: List<SuggestionItem>,
        val query: String?,
        val sourceKey: String?,
        val remoteSpotlight: Boolean,
        val commonFilter: UniversalFilters.CommonFilter?,
    ) {
        class Builder {
            var tagName: String? = null
            var entityItems: List<EntityItem> = emptyList()
            var suggestionItems: List<SuggestionItem> = emptyList()
            var query: String? = null
            var sourceKey: String? = null
            var remoteSpotlight: Boolean = false
            var commonFilter: UniversalFilters.CommonFilter? = null
            fun tagName(name: String) = apply { tagName = name }
            /**
             * Stores the given list itself, not a copy. Changes the caller later makes to a
             * mutable list also show in contexts already built from it.
             */
            fun entityItems(items: List<EntityItem>) = apply { entityItems = items }
            fun suggestionItems(items: List<SuggestionItem>) = apply { suggestionItems = items }
            /**
             * Unlike tagName and commonFilter, query and sourceKey accept null, so a caller can
             * clear them through the chain.
             */
            fun query(query: String?) = apply { this.query = query }
            fun sourceKey(key: String?) = apply { sourceKey = key }
            fun remoteSpotlight(remote: Boolean) = apply { remoteSpotlight = remote }
            fun commonFilter(filter: UniversalFilters.CommonFilter) = apply { commonFilter = filter }
            /**
             * Each call makes a new context from the builder's current values. The lists inside
             * are shared with the builder and with every other context built from it.
             */
            fun build() = SearchContext(tagName, entityItems, suggestionItems, query, sourceKey, remoteSpotlight, commonFilter)
        }
    }

    /**
     * Every flag starts false, and the parser list starts empty.
     */
    class SearchExtras(
        val subRequest: Boolean,
        val enabled: Boolean,
        val localOnly: Boolean,
        val extraSearch: Boolean,
        val queryParserSuppliers: List<QueryParserSupplier>,
    ) {
        class Builder {
            var subRequest: Boolean = false
            var enabled: Boolean = false
            var localOnly: Boolean = false
            var extraSearch: Boolean = false
            var queryParserSuppliers: List<QueryParserSupplier> = emptyList()
            fun subRequest(sub: Boolean) = apply { subRequest = sub }
            fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
            fun localOnly(local: Boolean) = apply { localOnly = local }
            fun extraSearch(extra: Boolean) = apply { extraSearch = extra }
            /**
             * Takes null as an empty list and copies a given list with toList(), so later changes
             * by the caller don't reach the builder. For example, null yields emptyList(), and a
             * list of two that later grows to three still leaves two here.
             */
            fun queryParserSuppliers(suppliers: List<QueryParserSupplier>?) = apply {
                queryParserSuppliers = suppliers.orEmpty().toList()
            }
            /**
             * The extras share the builder's snapshot list. A later queryParserSuppliers call
             * replaces the builder's list rather than changing the shared one.
             */
            fun build() = SearchExtras(subRequest, enabled, localOnly, extraSearch, queryParserSuppliers)
        }
    }
}
