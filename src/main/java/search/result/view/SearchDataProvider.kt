/*
 * Connects a result list view model to optional knowledge search and pinyin pre-search, chosen by
 * feature gates. Construction decides once whether the first-generation repo, the V2 repo or
 * neither is built. createDataCallback and setKeyword both branch on that same choice, so the data
 * callback and the query report go through the same repo. When a knowledge repo exists, its
 * callback wraps the container and stores any KnowledgeInSearchInfo it receives in the view model
 * data.
 */
package search.result.view

import com.bytedance.lark.pb.search.v2.SearchEntityType
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.general.search.fragment.common.resultview.ResultListViewModel
import com.ss.android.lark.general.search.fragment.impl.pinyin.ChatterPinyinSpotlightSearchUseCase
import com.ss.android.lark.pb.ai_topic_stream_search.Scene
import com.ss.android.lark.search.dto.SearchResponse
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.knowledgesdk.KnowledgeRepo
import com.ss.android.lark.search.knowledgesdk.KnowledgeSearchCallback
import com.ss.android.lark.search.knowledgesdk.SearchKnowledgeCallbackV2
import com.ss.android.lark.search.knowledgesdk.SearchKnowledgeRepoV2
import com.ss.android.lark.search.knowledgesdk.SearchKnowledgeRequestContext
import com.ss.android.lark.search.utils.SearchIdUtils
import app.search.result3.SearchResultProcessor
import app.search.result3.PreSearchResult
import feature.FeatureGate
import pinyin.PinyinSearchSettings

class SearchDataProvider(
    override val viewModel: ResultListViewModel
) : SearchResultProcessor {

    private val pinyinSearchUseCase = ChatterPinyinSpotlightSearchUseCase()

    /**
     * These three getters read their gates on each access, while useKnowledgeV2 and the repos
     * below read them only once, at construction.
     */
    override val isRemoteSearchEnabled: Boolean
        get() = FeatureGate.isLoadMoreEnabled()

    override val isLoadingMore: Boolean
        get() = FeatureGate.isLoadMoreEnabled()

    override val isResultEmpty: Boolean
        get() = FeatureGate.isKnowledgeSearchEnabled()

    /**
     * V2 needs both the gate behind isResultEmpty and the V2 gate; since the two repo fields test
     * opposite cases, at most one of them is non-null.
     */
    private val useKnowledgeV2 = isResultEmpty && FeatureGate.isKnowledgeV2Enabled()
    private val knowledgeRepo: KnowledgeRepo? = when {
        isResultEmpty && !useKnowledgeV2 -> KnowledgeRepo()
        else -> null
    }
    private val knowledgeRepoV2 = when {
        useKnowledgeV2 -> SearchKnowledgeRepoV2()
        else -> null
    }

    override fun searchKeyword(query: String, isSearchDocFlip: Boolean, callback: ((PreSearchResult?) -> Unit)?) {
        when {
            // With pinyin search off, the callback gets null at once; with it on, the use case is
            // limited to DOC and WIKI entities and answers through the same callback.
            PinyinSearchSettings.isPinyinSearchEnabled() -> {
                pinyinSearchUseCase.prepareForSearch(query, listOf(SearchEntityType.DOC, SearchEntityType.WIKI), callback)
            }

            else -> callback?.invoke(null)
        }
    }

    override fun createDataCallback(container: ResultListViewModel.DataCallback): IGetDataCallback<SearchResponse> {
        // With neither repo built, the container is returned unwrapped, so knowledge info is never
        // set on the view model data.
        val call = when {
            knowledgeRepoV2 != null -> SearchKnowledgeCallbackV2(
                scene = Scene.AnswerInDocSearchStream,
                repoV2 = knowledgeRepoV2,
                checker = object : SearchKnowledgeCallbackV2.SpotlightChecker {
                    override fun onSpotlightInfo(info: KnowledgeInSearchInfo) {
                        viewModel.getViewModelData().setKnowledgeInfo(info)
                    }
                },
                callback = container
            )
            knowledgeRepo != null -> KnowledgeSearchCallback(
                Scene.AnswerInDocSearchStream,
                knowledgeRepo,
                object : KnowledgeSearchCallback.SpotlightChecker {
                    override fun onSpotlightChecked(info: KnowledgeInSearchInfo) {
                        viewModel.getViewModelData().setKnowledgeInfo(info)
                    }
                },
                container
            )
            else -> container
        }
        return call
    }

    override fun setKeyword(keyword: String, isSearchDocFlip: Boolean) {
        val baseSendOrder = SearchIdUtils.getSearchOrder()
        // A doc flip sends one past the current search order while baseSendOrder keeps the current
        // one, e.g. order 5 gives sendOrder 6 and base 5; without a flip both are 5.
        val sendOrder = if (isSearchDocFlip) SearchIdUtils.getSearchOrder() + 1 else SearchIdUtils.getSearchOrder()
        when {
            // When neither branch matches, knowledge search is off and no query is reported.
            useKnowledgeV2 -> {
                knowledgeRepoV2?.doUserSendQuery(
                    forceReportQuery = false,
                    scene = Scene.AnswerInDocSearchStream,
                    query = keyword,
                    startPosition = viewModel.getCenterManager().getStartPosition(),
                    requestContext = SearchKnowledgeRequestContext(
                        SearchIdUtils.getSearchId(), sendOrder, baseSendOrder,
                        viewModel.getViewModelData().getSessionId()
                    )
                )
            }
            knowledgeRepo != null -> {
                knowledgeRepo.userSendQuery(
                    false, Scene.AnswerInDocSearchStream, keyword,
                    viewModel.getCenterManager().getStartPosition(), SearchIdUtils.getSearchId(), sendOrder, baseSendOrder,
                    viewModel.getViewModelData().getSessionId()
                )
            }
        }
    }

}
