/*
 * Tests how the search data provider answers keyword searches from a local pinyin index and passes
 * knowledge answers into the result list view model, each behind its own feature gate. Gates live
 * in the shared FlashFg singleton, so each test sets the ones it needs and the after hook turns
 * all three off again. Keyword results come back through a callback that is read during the call
 * itself. Knowledge answers arrive through the wrapper that createDataCallback puts around the
 * model's DataCallback.
 */
package search.result.view

import app.search.result3.PreSearchResult
import com.bytedance.lark.pb.search.v2.SearchEntityType
import com.ss.android.lark.general.search.fragment.common.resultview.ResultListViewModel
import com.ss.android.lark.general.search.fragment.impl.pinyin.ChatterPinyinSpotlightSearchUseCase
import com.ss.android.lark.search.dto.SearchResponse
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.knowledgesdk.KnowledgeSearchCallback
import com.ss.android.lark.search.knowledgesdk.SearchKnowledgeCallbackV2
import com.ss.android.lark.search.utils.SearchIdUtils
import com.ss.android.lark.syvoria.FlashFg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import searchsession.SearchSessionHolder

@RunWith(RobolectricTestRunner::class)
class SearchDataProviderTest {
    private val gates = listOf("lark.search.pinyin", "lark.search.knowledge", "lark.search.knowledge.v2")

    /**
     * Sets all three gates at once: each listed name is set true and the rest false, so gates()
     * with no names turns everything off.
     */
    private fun gates(vararg on: String) = FlashFg.getInstance().update(gates.associateWith { it in on })

    @After
    fun offAgain() = gates()

    /**
     * Returns whatever the callback received during the call itself; a callback that never fires
     * and one that fires with null both read as null.
     */
    private fun search(provider: SearchDataProvider, query: String): PreSearchResult? {
        var found: PreSearchResult? = null
        provider.searchKeyword(query, false) { found = it }
        return found
    }

    @Test
    fun theKeywordFindsIndexedDocsAndWikisByTitleOrPinyinOnlyWithTheGateOn() {
        val doc = SearchBaseInfo("d1", "张三 周报")
        ChatterPinyinSpotlightSearchUseCase.index(SearchEntityType.DOC, doc)
        ChatterPinyinSpotlightSearchUseCase.index(SearchEntityType.WIKI, SearchBaseInfo("w1", "李四"))
        ChatterPinyinSpotlightSearchUseCase.index(SearchEntityType.USER, SearchBaseInfo("u1", "张三"))
        val provider = SearchDataProvider(ResultListViewModel())
        // With the pinyin gate off, even a query that matches an indexed title finds nothing.
        assertNull(search(provider, "zhang"))

        gates("lark.search.pinyin")
        // Full pinyin, capital initials, a word of the title and pinyin with a space each find
        // exactly one entry. The user entry has the same name as the doc, yet zhangsan still
        // counts one, so user entries are not among the results.
        for (query in listOf("zhangsan", "ZS", "周报", "li si")) assertEquals(query, 1, search(provider, query)?.results?.size)
        // The result is the very SearchBaseInfo instance that was indexed.
        assertSame(doc, search(provider, "zszb")!!.results.single())
        assertNull(search(provider, "wang"))
        // A blank query finds nothing.
        assertNull(search(provider, " "))
    }

    @Test
    fun theKnowledgeAnswerInTheResultsReachesTheListForTheQuerySentFirst() {
        gates("lark.search.knowledge")
        val model = ResultListViewModel()
        val provider = SearchDataProvider(model)
        val callback = provider.createDataCallback(model.DataCallback())
        assertTrue(callback is KnowledgeSearchCallback)
        val answer = KnowledgeInSearchInfo()

        callback.onSuccess(SearchResponse(listOf(answer)))
        assertNull("no query sent yet", model.getViewModelData().getKnowledgeInfo())

        SearchSessionHolder.startSession()
        // Starting a session and sending the first keyword takes the search order to 1; sending
        // the same keyword again with true leaves it there.
        provider.setKeyword("weekly report", false)
        assertEquals(1, SearchIdUtils.getSearchOrder())
        provider.setKeyword("weekly report", true)
        assertEquals("the same query is not sent twice", 1, SearchIdUtils.getSearchOrder())
        callback.onSuccess(SearchResponse(listOf(SearchBaseInfo("r"), answer)))
        assertSame(answer, model.getViewModelData().getKnowledgeInfo())
        // The two entries sent become three results, and the answer is also kept as the model's
        // knowledge info.
        assertEquals(3, model.getViewModelData().results.size)

        // Once the model's answer is cleared, a later response with no answer restores the one the
        // callback kept.
        model.getViewModelData().setKnowledgeInfo(null)
        callback.onSuccess(SearchResponse(listOf(SearchBaseInfo("s"))))
        assertSame("the kept answer", answer, model.getViewModelData().getKnowledgeInfo())
    }

    @Test
    fun theSecondRepoServesWithItsGateAndNoRepoWithKnowledgeOff() {
        val model = ResultListViewModel()
        val container = model.DataCallback()
        // With the knowledge gate off, createDataCallback hands back the given container
        // unwrapped.
        assertSame(container, SearchDataProvider(model).createDataCallback(container))

        gates("lark.search.knowledge", "lark.search.knowledge.v2")
        val provider = SearchDataProvider(model)
        val callback = provider.createDataCallback(container)
        // With both knowledge gates on, the callback is the V2 wrapper, and one sent query lets
        // its answer reach the model.
        assertTrue(callback is SearchKnowledgeCallbackV2)
        SearchSessionHolder.startSession()
        provider.setKeyword("plan", true)
        val answer = KnowledgeInSearchInfo()
        callback.onSuccess(SearchResponse(listOf(answer)))
        assertSame(answer, model.getViewModelData().getKnowledgeInfo())
        assertEquals(1, SearchIdUtils.getSearchOrder())
    }
}
