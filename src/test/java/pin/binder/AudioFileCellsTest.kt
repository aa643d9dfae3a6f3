package pin.binder

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.feed.bucket.PinItem
import com.ss.android.lark.audio.SequnceAudioPlayer
import com.ss.android.lark.audio.opus.OpusAudioPlayer
import com.ss.android.lark.auditsdk.v2.receivecheck.entity.IMFileResult
import com.ss.android.lark.auditsdk.v2.receivecheck.entity.ValidateIMFileResult
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.AudioContent
import com.ss.android.lark.chat.entity.message.content.FileContent
import com.ss.android.lark.chat.entity.message.content.FileState
import com.ss.android.lark.image.entity.QuareNexScene
import com.ss.android.lark.pin.impl.CaltaZoAdapter
import com.ss.android.lark.pin.impl.CaltaZoController
import com.ss.android.lark.pin.impl.utils.PinPermissionUtil
import com.ss.android.lark.pin.impl.v3.binder.viewholder.AudioViewNewHolder
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import com.ss.android.lark.utils.UIHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import pin.binder.AudioMessageBinder
import pin.binder.FileMessageBinder

/** The pin list's voice and file cells: the bar's width, the play path, and what a file tap does. */
@RunWith(RobolectricTestRunner::class)
class AudioFileCellsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)
    private val inflater = LayoutInflater.from(context)
    private val calls = mutableListOf<String>()

    private val listener = object : CaltaZoAdapter.PinItemListener {
        override fun onItemClick(view: View, item: PinItem) { calls += "click" }
        override fun onItemViewClick(view: View, item: PinItem) { calls += "viewClick" }
        override fun onItemLongClick(view: View, item: PinItem): Boolean { calls += "longClick"; return true }
        override fun onItemTouch(view: View, item: PinItem, event: MotionEvent): Boolean = false
        override fun onItemRefresh(item: PinItem) {}
        override fun onItemDismiss(item: PinItem) {}
        override fun onItemAvatarClick(item: PinItem) {}
    }

    @After
    fun tearDown() {
        PinPermissionUtil.setPreviewValidateResult(null)
        OpusAudioPlayer.getInstance().stop()
    }

    private fun audio(durationMs: Int, cId: String = "c1") = PinItem(Message().apply {
        setcId(cId)
        setMessageContent(AudioContent(duration = durationMs, recognizedText = "hello", needHideText = false))
    })

    @Test
    fun aVoiceBarGrowsWithItsLengthUpToItsCapAndHidesTheRecognizedText() {
        val binder = AudioMessageBinder(context, null, listener)
        val holder = AudioViewNewHolder.Factory.create(inflater, parent)
        binder.bind(holder, 0, audio(35_000))
        assertEquals(UIHelper.dp2px(200), holder.mAudioView.minimumWidth)
        assertEquals(View.GONE, holder.mRecognizedTv.visibility)
        assertEquals("0:35", holder.mPlayControlBar.getDurationText())

        binder.bind(holder, 0, audio(500_000))
        assertEquals(UIHelper.dp2px(260), holder.mAudioView.minimumWidth)
        binder.bind(holder, 0, audio(0))
        assertEquals(UIHelper.dp2px(140), holder.mAudioView.minimumWidth)

        holder.itemView.performClick()
        assertEquals(listOf("click"), calls)
    }

    @Test
    fun playingAVoiceWithoutItsFileStartsNothing() {
        val binder = AudioMessageBinder(context, null, listener)
        val holder = AudioViewNewHolder.Factory.create(inflater, parent)
        binder.bind(holder, 0, audio(5_000, cId = "no-file"))
        holder.mPlayControlBar.onPlayButtonClick()
        assertNull(OpusAudioPlayer.getInstance().getCurrentSource())
        assertNull(SequnceAudioPlayer.getOrCreateInstance(context).playMessages(listOf("no-file", "unknown")))
    }

    private fun voice(id: String, playable: Boolean = true) {
        val path = "/voice/$id.opus"
        if (playable) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1_000, 0))
        SequnceAudioPlayer.getOrCreateInstance(context).registerProvider(id, object : SequnceAudioPlayer.AudioProvider {
            override fun getDuration() = 1_000
            override fun getLocalFilePath() = path
            override fun getPlaybackCallback() = object : OpusAudioPlayer.PlaybackCallback {
                override fun onProgress(progress: Float) {}
                override fun pause() {}
                override fun onReady() {}
                override fun resume() {}
                override fun start() { calls += "start:$id" }
                override fun stop() { calls += "stop:$id" }
            }
            override fun getMsgId() = id
            override fun getProgress() = 0
        })
    }

    @Test
    fun aVoiceSequenceGoesOnOnlyWhenAVoiceEndsAndNotWhenAnotherPlayOrAStopTakesThePlayer() {
        listOf("a", "b", "other").forEach { voice(it) }
        val sequence = SequnceAudioPlayer.getOrCreateInstance(context)
        val opus = OpusAudioPlayer.getInstance()

        assertEquals("a", sequence.playMessages(listOf("a", "b")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        assertEquals(listOf("start:a", "stop:a", "start:b"), calls)
        assertEquals("/voice/b.opus", opus.getCurrentSource())

        calls.clear()
        sequence.playMessages(listOf("a", "b"))
        opus.play("/voice/other.opus", null)
        assertEquals(listOf("stop:b", "start:a", "stop:a"), calls)
        assertEquals("/voice/other.opus", opus.getCurrentSource())

        calls.clear()
        sequence.playMessages(listOf("a", "b"))
        opus.stop()
        assertEquals(listOf("start:a", "stop:a"), calls)
        assertNull(opus.getCurrentSource())

        // A voice that can't be played is skipped.
        voice("broken", playable = false)
        assertEquals("b", sequence.playMessages(listOf("broken", "b")))
        assertEquals("/voice/b.opus", opus.getCurrentSource())
    }

    private fun file(configure: Message.() -> Unit) = PinItem(Message().apply {
        setcId("f1")
        setType(Message.Type.FILE)
        setMessageContent(FileContent(name = "plan.pdf", size = 2048, mime = "application/pdf").apply {
            setFileState(FileState.DOWNLOADED)
        })
        configure()
    })

    private fun tap(item: PinItem): FileMessageBinder {
        val binder = FileMessageBinder(context, listener)
        val holder = binder.createViewHolder(inflater, parent)
        binder.bind(holder, 0, item)
        assertEquals("plan.pdf", holder.mFileView.nameView.text.toString())
        assertEquals("2.0 KB · Downloaded", holder.mFileView.detailView.text.toString())
        holder.mFileView.performClick()
        return binder
    }

    @Test
    fun theListPicksTheVoiceAndFileCellsByTypeOrContent() {
        assertEquals(CaltaZoController.VIEW_TYPE_AUDIO, CaltaZoController.getItemViewType(audio(1).getMessage(), null))
        assertEquals(CaltaZoController.VIEW_TYPE_FILE, CaltaZoController.getItemViewType(file { }.getMessage(), null))
        val untyped = Message().apply { setMessageContent(FileContent(name = "a")) }
        assertEquals(CaltaZoController.VIEW_TYPE_FILE, CaltaZoController.getItemViewType(untyped, null))
    }

    @Test
    fun aCleanedFileSaysSoOnTap() {
        tap(file { setQuareNexScene(QuareNexScene.UNIFIED_REGULAR_DELETE) })
        assertEquals("This file expired under your organization's retention policy", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFileStillBeingCheckedSaysSoOnTap() {
        tap(file { setValidateIMFileResult(ValidateIMFileResult(IMFileResult.CHECKING)) })
        assertEquals("Security check in progress. Try again later.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFileThePreviewPolicyDeniesIsNotOpened() {
        PinPermissionUtil.setPreviewValidateResult(ValidateResult(ValidateResult.Result.DENY))
        tap(file { })
        assertEquals("You can't preview this file", ShadowToast.getTextOfLatestToast())
    }
}
