/*
 * Exercises TtsPlayListController with items made by the TtsTalreRel bound in Koin. It covers the
 * current item and its neighbours, repeated tokens being dropped, filters that remove items and
 * move the current one, clearing, and the player's lifetime. Commands from the page are run
 * through their handleAction entry points against the controller. A play request ends in an
 * UNREACHABLE error here.
 */
package tts.playlist

import app.tts.command.TtsRemoveItemCommand
import app.tts.command.TtsStartPlayingCommand
import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer
import com.bytedance.ee.bear.tts.TtsResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TtsPlayListControllerTest {
    private val rel = KoinJavaComponent.get<TtsTalreRel>(TtsTalreRel::class.java, null, null)

    /**
     * Builds a fresh controller and adds one item per token, in order.
     */
    private fun controllerWith(vararg tokens: String): Pair<TtsController, List<TtsService2>> {
        val controller = TtsPlayListController()
        val items = tokens.map { rel.createItem(it, 2, "Doc $it", "owner", "") }
        items.forEach { controller.addToPlayList(it) }
        return controller to items
    }

    private fun tokens(controller: TtsController) = controller.getPlayList()!!.map { it.currentToken }

    @Test
    fun thePagesPlayCommandMakesTheNamedDocumentCurrentAndHandsTheServersAnswerToListeners() {
        val player = rel.getPlayer(true)!!
        val controller = player.getController()
        // Cleared first so the list holds exactly a and b.
        controller.clearPlayList()
        listOf("a", "b").forEach { controller.addToPlayList(rel.createItem(it, 2, "Doc $it", "owner", "")) }
        val heard = ArrayList<TtsResult>()
        controller.addResultListener(object : TtsResultFilter {
            override fun accept(result: TtsResult): Boolean = heard.add(result)
        })

        assertTrue(TtsStartPlayingCommand.handleAction(null, controller, mapOf("token" to "b")))

        assertEquals("b", controller.getCurrentItem()!!.currentToken)
        // itemChanges keeps the previous current item, a, as lastItem.
        assertEquals("a", controller.itemChanges.value!!.lastItem!!.currentToken)
        // The load request gets the UNREACHABLE error, which listeners hear and which leaves the
        // item in ERROR.
        assertEquals(TtsServer.UNREACHABLE, heard.single().errorMessage)
        assertEquals(IPlayer.State.ERROR, controller.getCurrentItem()!!.playerState.value)
        assertFalse(rel.isPlaying())
        assertFalse(rel.isReady())
        // getPlayer(false) returns the existing player.
        assertSame(player, rel.getPlayer(false))
    }

    @Test
    fun neighboursAtTheEndsAndRepeatedDocuments() {
        val (controller, items) = controllerWith("a", "b", "c", "b")
        // A second b is not added, so the list keeps three tokens.
        assertEquals(listOf("a", "b", "c"), tokens(controller))
        // The first item added becomes current.
        assertEquals("a", controller.getCurrentItem()!!.currentToken)
        // At the ends getItemBefore, getPreviousItem and getItemAfter give null, while getLastItem
        // and getNextItem fall back to the item itself.
        assertNull(controller.getItemBefore(items[0]))
        assertNull(controller.getPreviousItem(items[0]))
        assertSame(items[0], controller.getLastItem(items[0]))
        assertNull(controller.getItemAfter(items[2]))
        assertSame(items[2], controller.getNextItem(items[2]))
        assertSame(items[2], controller.getItemAfter(items[1]))
        // The repeated b was never added, yet its index is found at 1, the position of the listed
        // b.
        assertEquals(1, controller.indexOfItem(items[3]))
        assertNull(controller.findItem("z", true))
    }

    @Test
    fun filtersTakeItemsOutAndMoveTheCurrentOne() {
        val (controller, items) = controllerWith("a", "b", "c")
        // With playNow true, b becomes the current item.
        controller.findItem("b", true)
        assertTrue(TtsRemoveItemCommand.handleAction(null, controller, mapOf("token" to "b")))
        assertEquals(listOf("a", "c"), tokens(controller))
        // Removing the current item moves current to the next one, c.
        assertSame(items[2], controller.getCurrentItem())

        val noC = object : TtsItemFilter {
            override fun accept(item: TtsService2) = item.currentToken != "c"
        }
        controller.addFilter(noC)
        // The filter drops c, and current moves back to a.
        assertSame(items[0], controller.getCurrentItem())
        controller.addToPlayList(rel.createItem("c", 2, "again", "owner", ""))
        // While the filter is on, a new c is refused.
        assertEquals(listOf("a"), tokens(controller))
        controller.removeFilter(noC)
        controller.addToPlayList(items[2])
        // Once the filter is removed, c can be added again at the end.
        assertEquals(listOf("a", "c"), tokens(controller))
    }

    @Test
    fun clearingStopsEveryItemAndLeavesNothingToPrefetch() {
        val (controller, items) = controllerWith("a", "b")
        controller.clearPlayList()
        assertEquals(emptyList<String>(), tokens(controller))
        assertNull(controller.getCurrentItem())
        // Clearing stops every item, not only the current one.
        assertEquals(IPlayer.State.STOPPED, items[0].playerState.value)
        var result: TtsResult? = null
        controller.prefetch(false, object : TtsResultCallback {
            override fun onTtsResult(item: TtsResult) { result = item }
        })
        // An empty list has nothing to prefetch, so the callback gets a failure.
        assertFalse(result!!.isSuccess)

        val player = rel.getPlayer(true)!!
        rel.onDestroy()
        assertTrue(player.isInvalid())
        // After onDestroy the old player is invalid, and getPlayer(true) makes a new one.
        assertNotSame(player, rel.getPlayer(true))
    }

    @Test
    fun anItemRefusesSeeksBeforeItsAudioIsLoadedAndUnsupportedSpeeds() {
        val item = rel.createItem("a", 2, "Doc", "owner", "")
        val results = ArrayList<TtsResult>()
        val cb = object : TtsResultCallback {
            override fun onTtsResult(item: TtsResult) { results.add(item) }
        }
        // The item has loaded no audio, so the seek fails.
        item.seekTo(10, cb)
        item.setSpeed(5f, cb)
        item.setSpeed(1.5f, cb)
        // 5 is refused as a speed and 1.5 is accepted, and the accepted value is kept in volume.
        assertEquals(listOf(false, false, true), results.map { it.isSuccess })
        assertEquals(1.5f, item.volume.value!!, 0f)
    }
}
