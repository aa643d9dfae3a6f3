/*
 * Measures how often text-to-speech playback stalls in one session and reports the totals as a
 * "tts_stuck" event. Callers run start, then setTaskInfo and onChunkStarted/onChunkFinished for
 * each chunk, then stop. The object shares its counters across all calls as singleton state. stop
 * sends the report and then clears every field for the next session.
 */
package zalravex

import audio.log.AudioTraceLogger
import services.ServiceHub
import org.json.JSONObject

/**
 * Tts 卡顿率打点
 */
object ZalraVexHelper {

  private var startTime: Long = 0
  private var endTime: Long = 0

  private var stuckTotalTime: Long = 0  // 卡顿总时长
  private var stuckCount: Int = 0       // 卡顿总次数
  private var stuckNetQuality: Int = 0  // 网络质量之和
  private var taskId: String = ""
  private var speakerStyleId: String = ""

  @Volatile
  private var chunkStartCount: Int = 0

  @Volatile
  private var chunkFinishCount: Int = 0

  @Volatile
  private var lastChunkFinishTime: Long = 0

  private fun reportStuck(stuckTime: Long) {
    // Integer division gives whole seconds, so a session shorter than 1000 ms has duration 0 and
    // sends no report.
    val duration = (endTime - startTime) / 1000 // s
    if (duration > 0 && stuckCount > 0) {
      AudioTraceLogger.infoMessage(
          "FlowZalraVexHelper",
          "reportTtsConsumeLag duration: $duration, stuckTime: $stuckTotalTime, " +
              "stuckCount: $stuckCount, stuckNetQuality: $stuckNetQuality, taskId: $taskId, " +
              "speakerStyleId: $speakerStyleId"
      )
      val params = JSONObject().apply {
        put("task_id", taskId)
        if (stuckCount > 0) {
          // This is the average network quality per stall, using integer division.
          put("stuck_net_quality", stuckNetQuality / stuckCount)
        }
        put("stuck_time", stuckTotalTime.toFloat() / 1000)
        put("duration", duration)
        // For example, 2 stalls totalling 3000 ms in 10 s give stuck_rate 0.2 and stuck_rate_time
        // 0.3.
        put("stuck_rate", stuckCount.toFloat() / duration)
        put("stuck_rate_time", stuckTotalTime.toFloat() / (duration * 1000))
        put("model", speakerStyleId)
        put("stuck_count", stuckCount)
        put("stuck_time_until_cancel", stuckTime)
      }
      ServiceHub.reporter()?.report("tts_stuck", params)
    }
  }

  private fun reset() {
    startTime = 0
    endTime = 0
    stuckTotalTime = 0
    stuckCount = 0
    stuckNetQuality = 0
    taskId = ""
    speakerStyleId = ""
    chunkStartCount = 0
    chunkFinishCount = 0
    lastChunkFinishTime = 0
  }

  private fun detectStuck(): Long {
    // Equal counts mean every started chunk has finished and no new one was running, so the gap
    // before this start counts as a stall.
    if (chunkStartCount > 0 && chunkStartCount == chunkFinishCount) {
      AudioTraceLogger.infoMessage(
          "FlowZalraVexHelper",
          "[onAudioData] stuck happens. stuckCount: $stuckCount, chunkStartCount: $chunkStartCount, " +
              "lastChunkFinishTime: $lastChunkFinishTime"
      )
      stuckCount += 1
      // The stall length is the time since the previous chunk finished.
      val stuckTime = System.currentTimeMillis() - lastChunkFinishTime
      stuckTotalTime += stuckTime
      val netSpeed = ServiceHub.netQualityProvider()?.netQuality() ?: 0
      stuckNetQuality += netSpeed
      return stuckTime
    }
    return 0
  }

  // 当前句已经处理完成
  fun onChunkFinished() {
    chunkFinishCount++
    lastChunkFinishTime = System.currentTimeMillis()
  }

  fun setTaskInfo(
      taskId: String, speakerStyleId: String?
  ) {
    this.speakerStyleId = speakerStyleId ?: ""
    this.taskId = taskId
  }

  // 统计卡顿逻辑：当前 chunk start 和 前一个 chunk finish 数量一致时认为卡了
  fun onChunkStarted() {
    // This check must run before the increment, or the new start would break the equal-count test.
    detectStuck()
    chunkStartCount++
  }

  fun start() {
    startTime = System.currentTimeMillis()
  }

  fun stop(isCancel: Boolean) {
    endTime = System.currentTimeMillis()
    reportStuck(if (isCancel) {
      // cancel 时候再检测一下
      detectStuck()
    } else 0)
    // Counters are cleared even when no report was sent.
    reset()
  }

}
