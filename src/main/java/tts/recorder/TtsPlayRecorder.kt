/*
 * Records the timing of one text-to-speech playback and reports it as events through
 * WebEventBridge. Player callbacks become TtsStage objects, which addStageItem appends to
 * stageList; it closes the previous stage and drops a repeat of the same kind. The source and
 * stage strings track the load route and the current step. reportPlayStage converts stage timings
 * and m3u8Bean durations into seconds and sends them, skipping a repeat of the last reported
 * source/stage pair. onDestroy sends a stop event and a final stage report, then clears state so
 * the same instance can record again.
 */
package tts.recorder

import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer
import com.bytedance.ee.bear.tts.ITtsRecorder
import com.bytedance.ee.bear.tts.ITtsRecorder.ETtsViewType
import com.bytedance.ee.bear.tts.TtsLoadScene
import com.bytedance.ee.bear.tts.TtsResult
import com.bytedance.ee.bear.tts.m3u8.TtsM3U8Bean
import com.bytedance.ee.util.algorithm.StringUtils2
import org.koin.java.KoinJavaComponent
import tts.playlist.TtsTalreRel
import tts.playlist.getCurrentDocToken
import tts.playlist.getPlayList

class TtsPlayRecorder(
    private val id: String,
    private val timbreId: Int
) : ITtsRecorder {

    companion object {
    }

    /**
     * Ordered timeline of stages; every stage except the last is ended, because addStageItem and
     * onInit end the previous stage before appending a new one.
     */
    private val stageList = mutableListOf<TtsStage>()
    /**
     * Set once a PlayingStage is recorded; without it, a report is marked cancel.
     */
    private var isFinish: Boolean = false
    /**
     * Takes precedence over isFinish when the result is chosen.
     */
    private var isError: Boolean = false
    private var source: String? = null
    private var stage: String? = null
    /**
     * Becomes true once a PreparingStage is seen; it gates the report made on entering
     * PlayingStage.
     */
    private var isListenerPrepareEndReport: Boolean = false
    /**
     * Source and stage of the last report; reportPlayStage skips any call whose pair matches
     * these.
     */
    private var lastReportSource: String? = null
    private var lastReportStage: String? = null

    private var m3u8Bean: TtsM3U8Bean? = null

    /**
     * Value passed to onPlayResult, divided by 1000 when reported, like the other costs.
     */
    private var timbreTime: Long = 0L

    /**
     * Events carry this digest of id, not id itself.
     */
    private val fileId: String = StringUtils2.md5(id)

    private fun fetchPlayList(): List<String>? {
        // A missing link in the chain or an invalid player yields null, which leaves the list text
        // empty.
        val player = KoinJavaComponent.get<TtsTalreRel>(TtsTalreRel::class.java, null, null).getPlayer(false)
            ?.takeIf { !it.isInvalid() }
            ?.getController()
            ?.getPlayList()
            ?: return null

        return ArrayList<String>().apply {
            player.forEach { controller ->
                val controllerId = controller.getCurrentDocToken().orEmpty()
                add(controllerId)
            }
        }
    }

    private fun buildPlayListText(): String {
        return buildString {
            fetchPlayList()?.forEach { value ->
                if (isNotEmpty()) {
                    append(",")
                }
                append(StringUtils2.md5(value))
            }
        }
    }

    private fun addStageItem(item: TtsStage) {
        // Stages are compared by class, so a repeated kind is dropped; e.g. BUFFERING after
        // PLAYING both map to PlayingStage, and the running stage keeps its start time.
        val index = stageList.lastOrNull()
        if (item::class.java == index?.javaClass) {
            return
        }
        // Close the previous stage first; end() does nothing on a stage already ended, such as an
        // M3u8RequestStage.
        index?.end()
        item.start()
        stageList.add(item)

        when (item) {
            is PreparingStage -> isListenerPrepareEndReport = true
            is PlayingStage -> {
                isFinish = true
                stage = "ending"
                // Reports the ending stage with the load-time source; source switches to play only
                // afterwards, so later reports use play.
                if (isListenerPrepareEndReport) {
                    reportPlayStage()
                }
                source = "play"
            }
            is EndedStage -> {
                // Playback completion sends a stage report, still subject to the source/stage
                // repeat check.
                reportPlayStage()
            }
            is ErrorStage -> {
                isError = true
                // Clearing the last stage lets this error report through even if the same source
                // and stage were just reported.
                lastReportStage = null
                reportPlayStage()
            }
        }
    }

    override fun onInit() {
        // Unlike addStageItem, there is no repeat check here: a second init still appends a new
        // InitStage.
        stageList.lastOrNull()?.end()
        stageList.add(InitStage().apply { start() })
    }

    override fun onPlayResult(result: TtsResult, time: Long) {
        stage = "request_timbre"
        timbreTime = time
    }

    override fun onPlayProgress(result: TtsResult, timeConsuming: Long) {
        stage = "request_m3u8"
        // Each call appends a stage that is already closed, but consecutive calls collapse into
        // the first one through the class check in addStageItem.
        addStageItem(M3u8RequestStage(timeConsuming))
    }

    fun setLoadScene(mode: TtsLoadScene) {
        // Sets the route reported as source; reportPlayStage returns early while source is null.
        source = when (mode) {
            TtsLoadScene.SWITCH_TONE -> "timbre"
            TtsLoadScene.SEEK_BACKWARD -> "seek"
            else -> "play"
        }
    }

    fun onPrepareStarted(item: TtsResult) {
        stage = "prepare_player"
        addStageItem(PreparePlayerStage())
    }

    fun onPlayerStateChanged(status: IPlayer.State) {
        // IDLE and STOPPED both become IdleStage, and BUFFERING counts as playing; any state not
        // listed is ignored.
        val item = when (status) {
            IPlayer.State.IDLE -> IdleStage()
            IPlayer.State.STOPPED -> IdleStage()
            IPlayer.State.PREPARING -> PreparingStage()
            IPlayer.State.PREPARED -> PreparedStage()
            IPlayer.State.PLAYING -> PlayingStage()
            IPlayer.State.PAUSED -> PausedStage()
            IPlayer.State.ERROR -> ErrorStage()
            IPlayer.State.ENDED -> EndedStage()
            IPlayer.State.BUFFERING -> PlayingStage()
            else -> return
        }
        addStageItem(item)
    }

    fun setM3u8Bean(bean: TtsM3U8Bean?) {
        m3u8Bean = bean
        resetStage()
    }

    private fun reportPlayStage() {
        // Nothing is sent until both a source and a stage are known.
        val route = source ?: return
        val step = stage ?: return
        if (route == lastReportSource && step == lastReportStage) return
        lastReportSource = route
        lastReportStage = step

        // Error wins over cancel, and cancel wins over success.
        val status = when {
            isError -> "error"
            !isFinish -> "cancel"
            else -> "success"
        }

        // Seconds of audio. When segments are complete with a positive sum, it is the first offset
        // plus the segment sum, e.g. 1200 + 58800 gives 60.0. Otherwise it is the server's real
        // length, falling back to the prediction when the real value is not positive. Negative
        // results clamp to 0.
        val totalDuration = m3u8Bean?.let { bean ->
            val durationMs = when {
                bean.isSegmentComplete && bean.segmentSumDurationMs > 0 -> bean.segmentFirstOffsetMs + bean.segmentSumDurationMs
                bean.isServerComplete -> if (bean.serverRealDurationMs <= 0) bean.serverPredictDurationMs else bean.serverRealDurationMs
                else -> bean.serverPredictDurationMs
            }
            (durationMs / 1_000.0).coerceAtLeast(0.0)
        } ?: 0.0

        // Sums every M3u8RequestStage kept in the list, not only the latest.
        val m3u8Sum = stageList.filterIsInstance<M3u8RequestStage>().sumOf { it.duration }
        val requestM3u8Cost = (m3u8Sum / 1_000.0).coerceAtLeast(0.0)

        // Each cost is one span from findConsecutive; a missing end stage gives a negative span,
        // which clamps to 0.
        val prepareCostTime = stageList.findConsecutive<PreparePlayerStage, PreparedStage>()
        val prepareCost = (prepareCostTime / 1_000.0).coerceAtLeast(0.0)

        val playCostTime = stageList.findConsecutive<PreparedStage, PlayingStage>()
        val playCost = (playCostTime / 1_000.0).coerceAtLeast(0.0)

        val totalCostTime = stageList.findConsecutive<PreparingStage, PlayingStage>()
        val totalCost = (totalCostTime / 1_000.0).coerceAtLeast(0.0)

        val args = HashMap<String, Any>()
        args["file_id"] = fileId
        args["source"] = route
        args["timre_cost_time"] = (timbreTime / 1_000.0).coerceAtLeast(0.0)
        args["m3u8_cost_time"] = requestM3u8Cost
        args["prepare_cost_time"] = prepareCost
        args["play_cost_time"] = playCost
        args["total_cost_time"] = totalCost
        args["total_duration"] = totalDuration
        args["result"] = status
        args["stage"] = step

        KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java, null, null)
            .callJs("ccm_docs_tts_play_stage", args)
    }

    private fun resetStage() {
    }

    private fun reportPlayStop() {
        // With no stages there is nothing to measure, so no stop event is sent.
        if (stageList.isEmpty()) return

        // Only PlayingStage time counts, and that includes buffering; integer division truncates,
        // e.g. 2999 gives 2.
        val time = stageList.sumOf { if (it is PlayingStage) it.duration else 0L }

        val map = HashMap<String, Any>()
        map["play_file_id"] = fileId
        map["play_time"] = (time / 1_000).coerceAtLeast(0L)
        KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java, null, null)
            .callJs("ccm_docs_tts_plat_stop_view", map)
    }

    private fun reportViewType(type: ETtsViewType) {
        // Built once up front, although only the branches that report a list send it.
        val playList = buildPlayListText()
        when (type) {
            // The half-screen player sends two events: the player view and the list shown under
            // it.
            ETtsViewType.MODAL_PLAYER -> {
                val map = HashMap<String, Any>()
                map["player_status"] = "half_screen"
                map["play_file_id"] = fileId
                KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java, null, null)
                    .callJs("ccm_docs_tts_player_view", map)

                val listMap = HashMap<String, Any>()
                listMap["play_list_status"] = "under_player"
                listMap["play_list"] = playList
                KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java, null, null)
                    .callJs("ccm_docs_tts_play_list_view", listMap)
            }

            ETtsViewType.FULLSCREEN_PLAYER -> {
                val map = HashMap<String, Any>()
                map["player_status"] = "full_screen"
                map["play_file_id"] = fileId
                KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java, null, null)
                    .callJs("ccm_docs_tts_player_view", map)
            }

            ETtsViewType.PLAYLIST -> {
                val map = HashMap<String, Any>()
                map["play_list_status"] = "full_screen"
                map["play_list"] = playList
                KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java, null, null)
                    .callJs("ccm_docs_tts_play_list_view", map)
            }

            ETtsViewType.FLOAT -> {
                val map = HashMap<String, Any>()
                map["player_status"] = "mini_player"
                map["play_file_id"] = fileId
                KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java, null, null)
                    .callJs("ccm_docs_tts_player_view", map)
            }

            else -> {
            }
        }
    }

    override fun showView(type: ETtsViewType) {
        reportViewType(type)
    }

    /**
     * 仅取第一对匹配的阶段：A 的开始时间到其后第一个 B 的开始时间
     */
    private inline fun <reified A, reified B> List<TtsStage>.findConsecutive(): Long {
        // Each A resets the start, so the span runs from the last A before the first B that
        // follows; any B seen before an A is skipped.
        var startTime = 0L
        var endTime = 0L
        for (item in this) {
            if (item is A) {
                startTime = item.startTime
            } else if (startTime > 0L && item is B) {
                endTime = item.startTime
                break
            }
        }
        // If no B follows an A, endTime stays 0 and the result is -startTime; callers clamp it to
        // 0.
        return endTime - startTime
    }

    override fun onDestroy() {
        // Close the running stage so its duration is final before the reports read it.
        stageList.lastOrNull()?.end()

        reportPlayStop()

        // Final stage report; it is skipped if it repeats the last report or if source or stage is
        // unset.
        reportPlayStage()
        // Resets state so this instance can record a new playback; m3u8Bean and fileId are kept.
        stageList.clear()
        isFinish = false
        isError = false
        source = null
        stage = null
        isListenerPrepareEndReport = false
        lastReportSource = null
        lastReportStage = null

        timbreTime = 0L
    }

}
