/*
 * Builds UniversalSearcher instances from a configured SearchContext and inspects the request
 * header they produce: paging, session id, common filters and the entity types requested.
 * searcher() applies the options block to a fresh context before handing it over, so no test sees
 * another's options. The chat-info part of the filter is checked with a feature gate turned on.
 * gatesOff switches that gate off after every test.
 */
package universalsearch

import android.util.Pair
import com.bytedance.lark.pb.search.v2.SearchEntityType
import com.bytedance.lark.pb.search.v2.SearchScene
import com.bytedance.lark.pb.search.v2.UniversalFilters
import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.search.dto.SearchResponse
import com.ss.android.lark.search.dto.service.SearchContext
import com.ss.android.lark.search.service.compatible.SearchCallback
import com.ss.android.lark.syvoria.FlashFg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The universal search's request, built from the session's options and sent to the search service. */
@RunWith(RobolectricTestRunner::class)
class UniversalSearcherTest {
    /**
     * Gate key that the filter test turns on before it checks chatInfos.
     */
    private val chatInfoGate = "lark.search.chat_info_filter"

    @After
    fun gatesOff() {
        FlashFg.getInstance().update(mapOf(chatInfoGate to false))
    }

    private fun searcher(options: SearchContext.() -> Unit) = UniversalSearcher().apply {
        updateSearchContext(SearchContext().apply(options))
    }

    @Test
    fun searchSendsTheRequestAndTellsTheCallerThereIsNoServer() {
        val answers = ArrayList<String>()
        val searcher = searcher { continueToken = "budget" }
        // bind stores the session id that later requests carry and the tag that callbacks echo
        // back.
        searcher.bind("session-1", "tag-7", object : SearchCallback {
            override fun onSearchResult(requestTag: String, response: SearchResponse) {
                answers += "result $requestTag"
            }

            override fun onSearchError(requestTag: String, error: ErrorResult) {
                answers += "error $requestTag"
            }
        })
        // With no search server in the test environment, the call ends in onSearchError with the
        // bound tag and never delivers a result.
        searcher.search("budget", "page-2", 20, false)
        assertEquals(listOf("error tag-7"), answers)

        // header.query and header.offset echo the two arguments, sessionId comes from bind, and
        // searchContext.query stays "budget".
        val header = searcher.buildSearchRequest("page-2", 20).build().header!!
        assertEquals(listOf("page-2", 20, "session-1"), listOf(header.query, header.offset, header.sessionId))
        assertEquals("budget", header.searchContext?.query)
    }

    @Test
    fun filtersTakeTheContextsFieldsAndAnOpenTimeRange() {
        FlashFg.getInstance().update(mapOf(chatInfoGate to true))
        val searcher = searcher {
            chatIds = listOf("u1")
            mentionUserIds = listOf("c1", "c2")
            chatHitCounts = linkedMapOf("c1" to 1, "c2" to 2, "c3" to 1)
            // The date range has no start and ends at 90,000 ms. The filter carries 90, so the end
            // is sent in seconds, and the missing start stays null.
            dateRange = Pair(null, Date(90_000L))
        }
        val filter = searcher.buildSearchRequest("", 0).build().header!!.searchContext!!.commonFilter!!
        assertEquals(listOf("u1"), filter.userIds)
        // In the chatInfos checked below, c1 with a hit count of 1 maps to P2P_CHAT and c2 with a
        // count of 2 maps to GROUP_CHAT.
        assertEquals(listOf("c1", "c2"), filter.chatIds)
        // c3 is counted but not among the chats searched, so it is dropped.
        assertEquals(
            listOf("c1" to UniversalFilters.ChatType.P2P_CHAT, "c2" to UniversalFilters.ChatType.GROUP_CHAT),
            filter.chatInfos.map { it.chatId to it.chatType }
        )
        assertNull(filter.timeRange?.startTime)
        assertEquals(90L, filter.timeRange?.endTime)
    }

    @Test
    fun spotlightAsksForFewerEntitiesUnlessLocalOnly() {
        // types(localOnly) builds a submitted search whose isTimeFiltered flag is the localOnly
        // argument.
        fun types(localOnly: Boolean) = searcher { isSubmitted = true; isTimeFiltered = localOnly }
            .buildSearchRequest("", 0).build().header!!

        val remote = types(localOnly = false)
        // The remote spotlight asks only for users and group chats and sets no search scene.
        assertEquals(listOf(SearchEntityType.USER, SearchEntityType.GROUP_CHAT), remote.searchContext!!.entityItems.map { it.type })
        assertTrue(remote.searchContext!!.remoteSpotlight)
        assertNull(remote.searchScene)

        val local = types(localOnly = true)
        val localTypes = local.searchContext!!.entityItems.map { it.type }
        // When local only, the scene becomes LOCAL_COMMON and the tag SPOTLIGHT. The list widens
        // to documents and wiki but still leaves messages out.
        assertEquals(SearchScene.LOCAL_COMMON, local.searchScene)
        assertTrue(SearchEntityType.DOC in localTypes && SearchEntityType.WIKI in localTypes)
        assertFalse(SearchEntityType.MESSAGE in localTypes)
        assertEquals("SPOTLIGHT", local.searchContext!!.tagName)

        // A search that is not submitted, with default options, still asks for messages.
        val outside = searcher { }.buildSearchRequest("", 0).build().header!!.searchContext!!
        assertTrue(SearchEntityType.MESSAGE in outside.entityItems.map { it.type })
    }
}
