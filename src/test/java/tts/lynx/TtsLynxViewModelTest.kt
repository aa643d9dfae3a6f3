package tts.lynx

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.tts.m3u8.TtsM3U8Segment
import com.bytedance.ee.bear.lynx.api2.CCMJalbeTixView
import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer
import com.bytedance.ee.bear.tts.ITtsRecorder
import com.bytedance.ee.bear.tts.TtsLoadScene
import com.bytedance.ee.bear.tts.TtsResult
import com.bytedance.ee.bear.tts.lynx.bean.TtsLynxPlayerAction
import com.bytedance.ee.bear.tts.lynx.bean.TtsLynxPlayingState
import com.bytedance.ee.bear.tts.tone.TtsToneBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tts.playlist.TtsController
import tts.playlist.TtsItemChange
import tts.playlist.TtsItemFilter
import tts.playlist.TtsItemInfo
import tts.playlist.TtsResultCallback
import tts.playlist.TtsResultFilter
import tts.playlist.TtsService2

/** The TTS player page (a Lynx card) driving the playlist through its bridge, and hearing its state. */
@RunWith(RobolectricTestRunner::class)
class TtsLynxViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Item(override val currentToken: String, title: String) : TtsService2 {
        val calls = ArrayList<String>()
        var seekResult = TtsResult(TtsResult.Code.SUCCESS)
        override val currentTone = MutableLiveData<TtsToneBean>()
        override val position = MutableLiveData(0L)
        override val duration = MutableLiveData(60_000L)
        override val currentItemInfo = MutableLiveData(TtsItemInfo(currentToken, 2, title, "Ann", "", null))
        override val progress = MutableLiveData<Pair<Long, Long>>()
        override val volume = MutableLiveData(1f)
        override val playerState = MutableLiveData(IPlayer.State.IDLE)
        private val tones = MutableLiveData<List<TtsToneBean?>?>(listOf(TtsToneBean("calm"), TtsToneBean("bright")))

        override fun requestPlay(ttsResultCallback: TtsResultCallback) {
            calls += "play"
            playerState.value = IPlayer.State.PLAYING
        }
        override fun pause() {
            calls += "pause"
            playerState.value = IPlayer.State.PAUSED
        }
        override fun seekTo(position: Long, ttsResultCallback: TtsResultCallback) {
            calls += "seek $position"
            ttsResultCallback.onTtsResult(seekResult)
        }
        override fun setSpeed(speed: Float, ttsResultCallback: TtsResultCallback) {
            volume.value = speed
        }
        override fun setTone(tone: TtsToneBean, ttsResultCallback: TtsResultCallback) {
            currentTone.value = tone
        }
        override fun getToneList(): LiveData<List<TtsToneBean?>?> = tones
        override fun getResult(docToken: String) = TtsResult(TtsResult.Code.SUCCESS)
        override fun loadByToken(token: String, ttsResultCallback: TtsResultCallback) = Unit
        override fun loadByScene(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback) = Unit
        override fun reload(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback) = Unit
        override fun loadNext(token: String, ttsResultCallback: TtsResultCallback) = Unit
        override fun switchScene(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback) = Unit
        override fun loadPrevious(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback) = Unit
        override fun getPlayState(): LiveData<TtsM3U8Segment?> = MutableLiveData()
        override fun getScene(): LiveData<TtsLoadScene?> = MutableLiveData()
        override fun getRecorder(): ITtsRecorder? = null
        override fun onDestroy() = Unit
    }

    private class Controller(private val items: List<TtsService2>) : TtsController {
        val results = ArrayList<TtsResult>()
        val filters = ArrayList<TtsItemFilter>()
        override val playListLive = MutableLiveData<List<TtsService2>>(items)
        override val currentItemLive = MutableLiveData<TtsService2>()
        override val itemChanges = MutableLiveData<TtsItemChange<TtsService2?>>()

        fun select(item: Item) {
            itemChanges.value = TtsItemChange(itemChanges.value?.currentItem, item)
            currentItemLive.value = item
        }

        override fun findItem(token: String, playNow: Boolean) = items.firstOrNull { it.currentToken == token }
        override fun onResult(result: TtsResult) {
            results += result
        }
        override fun getPreviousItem(item: TtsService2) = items.getOrNull(items.indexOf(item) - 1)
        override fun getItemBefore(item: TtsService2) = getPreviousItem(item)
        override fun getItemAfter(item: TtsService2) = items.getOrNull(items.indexOf(item) + 1)
        override fun getLastItem(item: TtsService2): TtsService2 = getPreviousItem(item) ?: item
        override fun getNextItem(item: TtsService2): TtsService2 = getItemAfter(item) ?: item
        override fun addFilter(filter: TtsItemFilter) {
            filters += filter
        }
        override fun addToPlayList(item: TtsService2) = Unit
        override fun removeFilter(filter: TtsItemFilter) = Unit
        override fun addResultListener(listener: TtsResultFilter) = Unit
        override fun removeResultListener(listener: TtsResultFilter) = Unit
        override fun clearPlayList() = Unit
        override fun prefetch(isUserMove: Boolean, ttsResultCallback: TtsResultCallback) = Unit
    }

    private val first = Item("doc1", "Weekly notes")
    private val second = Item("doc2", "Plan")
    private val controller = Controller(listOf(first, second))
    private val view = CCMJalbeTixView(context)

    private fun call(method: String, params: Map<String, Any>): Map<String, Any> {
        var answer: Map<String, Any>? = null
        assertTrue(view.callMethod(method, params) { answer = it })
        shadowOf(Looper.getMainLooper()).idle()
        return answer!!
    }

    private fun action(action: TtsLynxPlayerAction, vararg extra: Pair<String, Any>) =
        call("ccm.doc.playerAction", mapOf<String, Any>("action" to action.value) + extra)

    @Test
    fun pageFetchesPlaylistDrivesPlayerAndHearsProgressUntilDetached() {
        val model = TtsLynxViewModel("card", context, controller)
        model.attachLynxView(view)
        controller.select(first)

        val playlist = call("ccm.doc.fetchPlayList", emptyMap())["data"] as Map<*, *>
        assertEquals("doc1", (playlist["playingItem"] as Map<*, *>)["token"])
        val rows = (playlist["items"] as List<*>).map { it as Map<*, *> }
        assertEquals(listOf("Weekly notes", "Plan"), rows.map { it["title"] })
        assertEquals(listOf(true, false), rows.map { it["highlight"] })

        action(TtsLynxPlayerAction.START_PLAYING, "token" to "doc1")
        action(TtsLynxPlayerAction.PLAY_NEXT)
        assertEquals(listOf("play", "pause"), first.calls)
        assertEquals(listOf("play"), second.calls)
        action(TtsLynxPlayerAction.CHANGE_SPEAKER, "speakerId" to "bright")
        assertEquals("bright", first.currentTone.value?.toneId)
        action(TtsLynxPlayerAction.REMOVE_ITEM, "token" to "doc2")
        assertEquals(listOf(true, false), listOf(first, second).map { controller.filters.single().accept(it) })

        first.position.value = 12_000L
        val (name, params) = view.lynxView.sentEvents.last()
        assertEquals("update_progress", name)
        assertTrue(params.single().toString().contains("\"currentSeconds\":12"))

        model.detachLynxView()
        val sent = view.lynxView.sentEvents.size
        first.position.value = 13_000L
        first.playerState.value = IPlayer.State.ENDED
        assertEquals(sent, view.lynxView.sentEvents.size)
    }

    @Test
    fun seekAnswersThePageWithTheItemsResult() {
        TtsLynxViewModel("card", context, controller).attachLynxView(view)
        controller.select(first)

        assertEquals(1, call("ccm.doc.seekDidFinish", mapOf("targetSeconds" to 7))["code"])
        first.seekResult = TtsResult(TtsResult.Code.FAILED, "not loaded")
        val failed = call("ccm.doc.seekDidFinish", mapOf("targetSeconds" to 9))
        assertEquals(listOf(-1, "not loaded"), listOf(failed["code"], failed["msg"]))
        assertEquals(listOf("seek 7000", "seek 9000"), first.calls)
        assertEquals(listOf(true, false), controller.results.map { it.isSuccess })
    }

    @Test
    fun playerParamsFollowTheCurrentItemsState() {
        controller.select(first)
        first.playerState.value = IPlayer.State.BUFFERING
        first.position.value = 30_000L
        val player = TtsDalraRen.generatePlayerParams(controller, null, null)
        assertEquals(TtsLynxPlayingState.LOADING, player.playingState)
        assertEquals(listOf(60f, 30f), listOf(player.totalSeconds, player.currentSeconds))

        // An item that is not playing and within half a second of its end starts over.
        second.position.value = 59_800L
        val rows = TtsDalraRen.generatePlaylistParams(controller).items
        assertEquals(listOf(30f, 0f), rows.map { it.currentSeconds })

        // An action number the page may send but no action has changes nothing.
        TtsDalraRen.dispatchPlayerAction(context, controller, mapOf("action" to 99))
        assertFalse(first.calls.isNotEmpty() || second.calls.isNotEmpty())
    }

    @Test
    fun openingThePlaylistKeepsPlaying() {
        TtsLynxViewModel("card", context, controller).attachLynxView(view)
        controller.select(first)
        action(TtsLynxPlayerAction.RESUME)
        action(TtsLynxPlayerAction.OPEN_PLAYLIST)
        assertEquals(IPlayer.State.PLAYING, first.playerState.value)
    }
}
