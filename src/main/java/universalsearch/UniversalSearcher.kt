/*
 * Builds universal search requests from state copied out of a SearchContext and hands them to the
 * search dispatcher. updateSearchContext has to run first, because it stores the query, date
 * range, id lists, chat map and flags in mutable fields. search then calls buildSearchRequest,
 * which reads those fields. The request header wraps buildSearchContext, and that method gathers
 * entity types from buildEntityItems and the common filter from buildChatInfos plus the time
 * range. The spotlight and localOnly flags decide which entity types, scene, tag name and
 * remote-spotlight setting are sent.
 */
package universalsearch

import android.util.Pair

import com.bytedance.lark.pb.search.v1.FilterInTab
import com.bytedance.lark.pb.search.v2.BaseEntity
import com.bytedance.lark.pb.search.v2.BaseEntity.EntityFilter
import com.bytedance.lark.pb.search.v2.BaseEntity.EntityItem
import com.bytedance.lark.pb.search.v2.BaseEntity.EntitySelector
import com.bytedance.lark.pb.search.v2.BaseEntity.SuggestionItem
import com.bytedance.lark.pb.search.v2.BaseEntity.SuggestionSelector
import com.bytedance.lark.pb.search.v2.ClusteringType
import com.bytedance.lark.pb.search.v2.QueryParserSupplier
import com.bytedance.lark.pb.search.v2.RecommendFilterStrategy
import com.bytedance.lark.pb.search.v2.SearchCommonRequestHeader
import com.bytedance.lark.pb.search.v2.SearchCommonRequestHeader.PagingInfo
import com.bytedance.lark.pb.search.v2.SearchEntityType
import com.bytedance.lark.pb.search.v2.SearchQABizType
import com.bytedance.lark.pb.search.v2.SearchScene
import com.bytedance.lark.pb.search.v2.SuggestionType
import com.bytedance.lark.pb.search.v2.UniversalFilters
import com.bytedance.lark.pb.search.v2.UniversalFilters.ChatFilter
import com.bytedance.lark.pb.search.v2.UniversalFilters.DocFilter
import com.bytedance.lark.pb.search.v2.UniversalFilters.UserFilter
import com.bytedance.lark.pb.search.v2.UniversalFilters.WikiFilter
import com.bytedance.lark.pb.search.v2.UniversalSearchRequest
import com.bytedance.lark.pb.search.v2.UniversalSelectors.CryptoP2PChatSelector
import com.bytedance.lark.pb.search.v2.UniversalSelectors.CustomizationSelector
import com.bytedance.lark.pb.search.v2.UniversalSelectors.DocSelector
import com.bytedance.lark.pb.search.v2.UniversalSelectors.GroupChatSelector
import com.bytedance.lark.pb.search.v2.UniversalSelectors.QaCardSelector
import com.bytedance.lark.pb.search.v2.UniversalSelectors.RecommendFilterSelector
import com.bytedance.lark.pb.search.v2.UniversalSelectors.RenderType
import com.bytedance.lark.pb.search.v2.UniversalSelectors.ShieldP2PChatSelector
import com.bytedance.lark.pb.search.v2.UniversalSelectors.UserSelector
import com.bytedance.lark.pb.search.v2.UniversalSelectors.WikiSelector
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.search.dto.Scene
import com.ss.android.lark.search.dto.service.SearchContext
import com.ss.android.lark.search.service.compatible.BaseSearcher
import doc.types.DocTypeProvider
import feature.FeatureGate
import feature.FeatureSwitch
import localsearch.LocalSearchConfig

import java.util.Date

class UniversalSearcher : BaseSearcher() {

    companion object

    /**
     * Start (first) and end (second) of the date filter; the pair or either end may be null, and a
     * null end leaves that bound unset in the request.
     */
    private var timeRange: Pair<Date?, Date?>? = null
    private var userIds: MutableList<String>? = ArrayList()
    private var chatIds: MutableList<String>? = ArrayList()
    /**
     * Keyed by chat id; buildChatInfos passes each value to Chat.Type.valueOf to choose P2P or
     * group, so the values act as chat type codes. LinkedHashMap keeps insertion order, which
     * becomes the order of the chat infos.
     */
    private var chatHitCounts: MutableMap<String, Int> = LinkedHashMap()
    private var query: String = ""
    private var groupFilterEnabled: Boolean = false
    private var spotlight: Boolean = false
    private var localOnly: Boolean = false
    private var filterTags: List<String> = ArrayList()
    private var queryParserSuppliers: MutableList<QueryParserSupplier>? = null
    /**
     * A constant true, so buildSearchContext always adds the recommended-filter suggestion item.
     */
    private val useRecommendFilter: Boolean = true

    private fun canSearchLocal(): Boolean {
        return LocalSearchConfig.isShortcutSearchEnabled
    }

    /**
     * Returns an empty list when the chat-info gate is off, so the common filter then carries no
     * chat infos.
     */
    private fun buildChatInfos(): List<UniversalFilters.ChatInfo> {
        val chatInfos: MutableList<UniversalFilters.ChatInfo> = ArrayList()
        if (!FeatureGate.isChatInfoFilterEnabled()) {
            return chatInfos
        }
        // Only chats whose key also appears in chatIds are emitted. For example, map {a→P2P code,
        // b→group code} with chatIds [b] yields a single GROUP_CHAT info for b.
        for (entry in chatHitCounts.entries) {
            // Any type other than P2P, including unknown ones, falls back to GROUP_CHAT.
            val chatType = if (Chat.Type.valueOf(entry.value) == Chat.Type.P2P)
                UniversalFilters.ChatType.P2P_CHAT
            else
                UniversalFilters.ChatType.GROUP_CHAT
            // A null chatIds list counts as not containing the id, so nothing is emitted.
            val contains = if (chatIds?.contains(entry.key) == true) {
                true
            } else false

            if (contains) {
                val chatInfo = UniversalFilters.ChatInfo.Builder().chatId(entry.key).chatType(chatType).build()
                chatInfos.add(chatInfo)
            }
        }
        return chatInfos
    }

    private fun buildSearchContext(): BaseEntity.SearchContext {
        // Each bound is converted only when present, so a missing start or end stays null and is
        // skipped when the TimeRange is filled below.
        val after = if (timeRange?.first != null) toTimestamp(timeRange?.first) else null
        val afterDay = if (timeRange?.second != null) toTimestamp(timeRange?.second) else null

        // The tag name is the spotlight scene name when spotlight is set, otherwise the
        // smart-search scene name.
        val context = BaseEntity.SearchContext.Builder()
            .tagName(if (spotlight) Scene.Type.SPOTLIGHT.toString() else Scene.Type.SMART_SEARCH.toString())
            .entityItems(buildEntityItems())

        val filterInfos = ArrayList<RecommendFilterSelector.FilterInfos>()
        if (useRecommendFilter) {
            filterInfos.add(
                RecommendFilterSelector.FilterInfos.Builder()
                    .strategy(RecommendFilterStrategy.BasedOnQuery)
                    .filterInTab(FilterInTab.SMART_USER).build()
            )
        }
        // Because useRecommendFilter is constant, this branch always runs and adds a single
        // BasedOnQuery filter for the SMART_USER tab.
        if (!filterInfos.isEmpty()) {
            context.suggestionItems(
                mutableListOf(SuggestionItem.Builder()
                    .type(SuggestionType.RECOMMENDED_FILTER)
                    .selector(SuggestionSelector.Builder()
                        .recommendFilterSelector(
                            RecommendFilterSelector.Builder()
                                .filterInfos(filterInfos)
                                .filterInTabs(mutableListOf(FilterInTab.SMART_USER))
                                .build()
                        ).build()
                    )
                    .build()))
        }

        // This uses the stored query field (the continue token from updateSearchContext), not the
        // query passed to buildSearchRequest. Remote spotlight is requested only when spotlight is
        // on and localOnly is off.
        context.query(query)
            .sourceKey(getSourceKey(spotlight))
            .remoteSpotlight(spotlight && !localOnly)

        val b = UniversalFilters.CommonFilter.Builder()
            .enabled(true)
            .userIds(userIds)
            .chatIds(chatIds)
            .filterTags(filterTags)
            .chatInfos(buildChatInfos())

        // With both gates on, consumed and unconsumed QA types are sent. With only the QA gate on,
        // only consumed QA is sent. With the QA gate off, no QA types are set at all.
        if (FeatureGate.isQaSearchEnabled()) {
            if (FeatureGate.isUnconsumedQaEnabled()) {
                b.qaBizTypes(listOf(SearchQABizType.ConsumedQA, SearchQABizType.UnConsumedQA))
            } else {
                b.qaBizTypes(listOf(SearchQABizType.ConsumedQA))
            }
        }

        // A TimeRange is always attached, even with both bounds unset, so the server gets an empty
        // range rather than none.
        val filter = UniversalFilters.TimeRange.Builder()
        if (after != null) {
            filter.startTime = after
        }
        if (afterDay != null) {
            filter.endTime = afterDay
        }
        b.timeRange(filter.build())
        context.commonFilter(b.build())
        return context.build()
    }

    /**
     * USER and GROUP_CHAT always lead the list. Later items depend on feature gates and on the
     * spotlight and localOnly flags.
     */
    private fun buildEntityItems(): List<EntityItem> {
        val items = ArrayList<EntityItem>()
        // The user search types are a single int, made by a bitwise OR of the RESIGNED and
        // UN_TALKED flag values, not two list entries.
        items.add(
            EntityItem.Builder()
                .type(SearchEntityType.USER)
                .filter(
                    EntityFilter.Builder()
                        .userFilter(
                            UserFilter.Builder().searchTypes(
                                mutableListOf<Int>(
                                    UserFilter.SearchType.RESIGNED.value or UserFilter.SearchType.UN_TALKED.value
                                )
                            )
                                .filterEnabled(true)
                                .typeFilterEnabled(true)
                                .build()
                        ).build()
                )
                .selector(
                    EntitySelector.Builder().userSelector(
                        UserSelector.Builder().enabled(true).build()
                    ).build()
                ).build()
        )
        // The group-chat filter is switched on or off by groupFilterEnabled, which
        // updateSearchContext sets.
        items.add(
            EntityItem.Builder()
                .type(SearchEntityType.GROUP_CHAT)
                .selector(EntitySelector.Builder().groupChatSelector(GroupChatSelector.Builder().enabled(true).build()).build())
                .filter(
                    EntityFilter.Builder()
                        .chatFilter(ChatFilter.Builder().filterEnabled(groupFilterEnabled).build()).build()
                ).build()
        )
        // Facility, app and bot items are added here only in spotlight mode, and each needs its
        // own gate as well as the spotlight-entity gate.
        if (FeatureGate.isSpotlightEntityEnabled()) {
            if (FeatureGate.isFacilitySearchEnabled() && spotlight) {
                items.add(buildEntityItem(SearchEntityType.FACILITY))
            }
            if (FeatureGate.isSpotlightAppBotEnabled() && spotlight) {
                items.add(buildEntityItem(SearchEntityType.APP))
                items.add(buildEntityItem(SearchEntityType.BOT))
            }
        }

        // The remaining entity types are requested outside spotlight, or in spotlight's local-only mode
        if (!FeatureSwitch.isDisabled && (!spotlight || localOnly)) {
            // For example, spotlight=true with localOnly=true enters this block but skips MESSAGE,
            // while spotlight=false adds MESSAGE and skips the facility, app and bot branch above.
            if (FeatureGate.isOncallSearchEnabled()) {
                items.add(EntityItem.Builder().type(SearchEntityType.ONCALL).build())
            }
            if (!spotlight) {
                items.add(EntityItem.Builder().type(SearchEntityType.MESSAGE).build())
            }
            items.addAll(mutableListOf(
                EntityItem.Builder()
                    .type(SearchEntityType.CRYPTO_P2P_CHAT)
                    .selector(EntitySelector.Builder()
                        .cryptoP2PChatSelector(CryptoP2PChatSelector.Builder()
                            .enabled(true)
                            .build()
                        ).build()
                    ).build(),

                EntityItem.Builder()
                    .type(SearchEntityType.SHIELD_P2P_CHAT)
                    .selector(EntitySelector.Builder()
                        .shieldP2PChatSelector(ShieldP2PChatSelector.Builder()
                            .enabled(true)
                            .build()).build()).build(),

                EntityItem.Builder()
                    .type(SearchEntityType.DOC)
                    .selector(EntitySelector.Builder()
                        .docSelector(DocSelector.Builder().enabled(true).build())
                        .build()
                    ).filter(
                        EntityFilter.Builder()
                            .docFilter(DocFilter.Builder().docTypes(DocTypeProvider.docTypes).build()).build()
                    ).build(),

                EntityItem.Builder().type(SearchEntityType.APP).build(),
                EntityItem.Builder().type(SearchEntityType.BOT).build(),
                EntityItem.Builder().type(SearchEntityType.QA_CARD)
                    .selector(
                        EntitySelector.Builder()
                            .qaCardSelector(QaCardSelector.Builder()
                                .renderType(RenderType.JSON_RAW).build()
                            ).build()
                    ).build(),

                EntityItem.Builder().type(SearchEntityType.CUSTOMIZATION)
                    .selector(EntitySelector.Builder().customizationSelector(
                        CustomizationSelector.Builder().renderType(RenderType.AS_CARD).build()
                    ).build()).build(),

                EntityItem.Builder().type(SearchEntityType.SLASH_COMMAND).build(),
                EntityItem.Builder().type(SearchEntityType.THREAD).build(),
                EntityItem.Builder().type(SearchEntityType.WIKI)
                    .selector(EntitySelector.Builder().wikiSelector(WikiSelector.Builder().enabled(true).build()).build())
                    .filter(EntityFilter.Builder()
                        .wikiFilter(WikiFilter.Builder().docTypes(DocTypeProvider.docTypes).build())
                        .build()).build(),

                EntityItem.Builder().type(SearchEntityType.SECTION).build()
            ))
        }

        return items
    }

    /**
     * Builds a bare item that has a type but no selector or filter.
     */
    private fun buildEntityItem(type: SearchEntityType): EntityItem {
        return EntityItem.Builder().type(type).build()
    }

    /**
     * The lists and the map are cleared and refilled in place, so the same instances are kept.
     * Null sources become empty collections, and a null field list is skipped by the safe call.
     */
    override fun updateSearchContext(searchContext: SearchContext) {
        query = searchContext.continueToken
        timeRange = searchContext.dateRange
        userIds?.clear()
        userIds?.addAll(searchContext.chatIds ?: ArrayList())
        chatIds?.clear()
        chatIds?.addAll(searchContext.mentionUserIds ?: ArrayList())
        chatHitCounts.clear()
        // toMap copies the entries, so later changes to the context's map do not reach this
        // searcher.
        chatHitCounts.putAll(searchContext.chatHitCounts?.toMap() ?: LinkedHashMap())
        groupFilterEnabled = searchContext.isBlocked
        spotlight = searchContext.isSubmitted
        localOnly = searchContext.isTimeFiltered
        filterTags = searchContext.chatFilterNames
        queryParserSuppliers = searchContext.queryParsers
    }

    /**
     * The scene is always SMART_SEARCH, and spotlight is passed as a separate flag. The request is
     * built from the field state left by the last updateSearchContext call.
     */
    override fun search(query: String, paginationKey: String, offset: Int, fromEager: Boolean) {
        getSearchDispatcher().dispatch(
            query,
            getSessionId(),
            getCallback(),
            buildSearchRequest(paginationKey, offset),
            Scene.Type.SMART_SEARCH,
            getRequestTag(),
            spotlight
        )
    }

    /**
     * Returns an unbuilt builder, so the dispatcher or caller completes it. The header query is
     * this parameter, while the nested search context carries the stored query field.
     */
    fun buildSearchRequest(query: String, offset: Int): UniversalSearchRequest.Builder {
        // A sub-request is flagged only outside spotlight, and only when shortcut search is
        // enabled in LocalSearchConfig.
        val subRequest = spotlight.not() && canSearchLocal()
        // Local is set when either the local-search gate or the offline-search gate is on.
        val local = FeatureGate.isLocalSearchEnabled() || FeatureGate.isOfflineSearchEnabled()
        // Query parser suppliers are set only when non-null. The LOCAL_COMMON scene is set only
        // when spotlight and localOnly are both true, and otherwise the scene stays unset. Paging
        // asks for section items in pages of 20.
        return UniversalSearchRequest.Builder()
            .header(
                SearchCommonRequestHeader.Builder()
                    .searchExtras(
                        BaseEntity.SearchExtras.Builder()
                            .subRequest(subRequest)
                            .enabled(true)
                            .localOnly(localOnly)
                            .extraSearch(FeatureGate.isExtraSearchEnabled())
                            .also { if (null != queryParserSuppliers) it.queryParserSuppliers(queryParserSuppliers) }
                            .build()
                    ).also { if (spotlight && localOnly) it.searchScene(SearchScene.LOCAL_COMMON) }
                    .sessionId(getSessionId())
                    .local(local)
                    .query(query)
                    .offset(offset)
                    .contextId(getContextId())
                    .searchContext(buildSearchContext())
                    .pagingInfos(
                        mutableListOf(
                            PagingInfo.Builder()
                                .clusteringType(ClusteringType.SECTION_ITEMS)
                                .pageSize(20)
                                .build()))
                    .enabled(true)
                    .build()
            )
    }
}
