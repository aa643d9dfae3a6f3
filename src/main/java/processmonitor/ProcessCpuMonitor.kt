/*
 * Collects the CPU samples that CpuCollectTimerService delivers into per-scene statistics and
 * reports a summary event when a scene ends. onSceneCancel sets isRunning, registers this object
 * as a listener and attaches the given name as the monitored process; onSceneFail reverses all
 * three. While running, onSceneStart opens a SceneStats entry. Each onProcessCpuChange adds the
 * sample, the restart flag and the top threads to every open scene. onSceneStop removes the scene,
 * drops it when shorter than the collection interval, and otherwise logs it and, if upload is
 * enabled, sends JSON.
 */
package processmonitor

import android.os.SystemClock
import app.runtime2.AppBuildInfo
import com.bytedance.ee.bear.document.analytic.processmonitor.entity.CpuInfo
import com.bytedance.ee.bear.document.analytic.processmonitor.entity.ProcessMonitorConfig
import com.bytedance.ee.bear.document.analytic.processmonitor.entity.ThreadExceptionItem
import com.bytedance.ee.bear.document.analytic.processmonitor.entity.ThreadStatInfo
import com.norriren.framework.thread.CoreThreadPool
import log3.BearLogger
import org.json.JSONArray
import org.json.JSONObject
import report.EventReporter
import scene.stats.SceneStats
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

/**
 * CPU监控（按业务场景）
 */
internal class ProcessCpuMonitor(private val config: ProcessMonitorConfig) :
    ProcessSceneListener,
    CpuCollectTimerService.ProcessCpuListener {

    /**
     * Open scenes keyed by name; written by scene callers and read on sampler threads, so a
     * concurrent map is used.
     */
    private val sceneMap: ConcurrentHashMap<String, SceneStats> = ConcurrentHashMap(5)
    /**
     * Scene starts and stops are ignored until onSceneCancel sets this to true.
     */
    private var isRunning = false
    /**
     * Name attached in onSceneCancel; precise sampling falls back to "" when it is null.
     */
    private var processName: String? = null

    @Volatile
    private var lastCallbackTime = 0L  // 最近收到执行回调的时间

    fun getConfig(): ProcessMonitorConfig {
        return config
    }

    override fun onSceneStart(sceneName: String) {
        BearLogger.infoTagged(TAG, "startScene $sceneName")
        if (!isRunning) {
            return
        }
        val sceneInfo = SceneStats()
        sceneInfo.firstTimestamp = SystemClock.uptimeMillis()
        // Starting a scene with a name that is already open replaces its stats and restarts its
        // timing.
        sceneMap[sceneName] = sceneInfo

        // A precise scene takes one sample at once on the fixed pool and feeds it through
        // onProcessCpuChange, so that sample also goes to every other open scene.
        if (config.cpuConfig.isPreciseScene) {
            CoreThreadPool.getDefault().fixedThreadPool.submit(object : Runnable {
                override fun run() {
                    BearLogger.infoTagged(TAG, "isPreciseScene startScene getCurrentCpuRate")
                    val cpuInfo = ProcessCpuUtils.getProcessCpuInfo(
                        this@ProcessCpuMonitor.processName ?: "",
                        this@ProcessCpuMonitor.config.cpuConfig.isThreadCollectEnable
                    )
                    onProcessCpuChange(this@ProcessCpuMonitor.processName ?: "", false, cpuInfo)
                }
            })
        }
    }

    override fun onSceneStop(sceneName: String, obj: JSONObject?) {
        BearLogger.infoTagged(TAG, "stopScene $sceneName")
        if (!isRunning) {
            return
        }
        endScene(sceneName, obj)
    }

    override fun onSceneFail(sceneName: String) {
        this.isRunning = false
        CpuCollectTimerService.removeListener(this)
        // The argument is used as the process name to detach, matching the name that onSceneCancel
        // attached.
        CpuCollectTimerService.detachMonitor(sceneName)
    }

    override fun onSceneCancel(sceneName: String) {
        this.isRunning = true
        this.processName = sceneName
        CpuCollectTimerService.addListener(this)
        CpuCollectTimerService.attachMonitor(sceneName)
    }

    private fun endScene(sceneName: String, obj: JSONObject?) {
        val sceneInfo = sceneMap.remove(sceneName)
        if (sceneInfo == null) {
            BearLogger.warnTagged(TAG, "stopScene remove nothing,,,")
            return
        }

        val span = SystemClock.uptimeMillis() - sceneInfo.firstTimestamp
        // Example: with a 5000 ms interval, a scene that lasts 3000 ms is dropped without
        // reporting, since it may have received no timed samples.
        if (span < config.cpuConfig.intervalInMills) {
            BearLogger.infoTagged(TAG, "scene span too short, ignore.")
            return
        }

        val cpuRate = sceneInfo.getAverageCpuRate()
        val cpuSpeed = sceneInfo.getAverageCpuSpeed()
        BearLogger.infoTagged(
            TAG,
            "End scene: $sceneName span=$span rate=$cpuRate speed=$cpuSpeed cpuMaxRate=${sceneInfo.cpuMaxRate} cpuMaxSpeed=${sceneInfo.cpuMaxSpeed}"
        )

        if (!config.cpuConfig.isUpload) {
            return
        }
        try {
            val jsonObject = JSONObject()
            jsonObject.put("scene", sceneName)
            jsonObject.put("span", span)
            jsonObject.put("cpuRate", cpuRate)
            jsonObject.put("cpuSpeed", cpuSpeed)
            jsonObject.put("cpuMaxRate", sceneInfo.cpuMaxRate)
            jsonObject.put("cpuMaxSpeed", sceneInfo.cpuMaxSpeed)
            // The restart flag is sent under the key "renderGone".
            jsonObject.put("renderGone", sceneInfo.sandboxRestarted)

            sceneInfo.topThreadList?.let {
                val threadArray = JSONArray()
                it.forEach { thread ->
                    val threadObj = JSONObject()
                    threadObj.put("threadName", thread.threadName)
                    threadObj.put("threadId", thread.threadId)
                    threadObj.put("cpuTime", thread.cpuTime)
                    threadArray.put(threadObj)
                }
                jsonObject.put("topThreadList", threadArray)
            }

            // The caller's obj is passed to mergeParams along with the payload before the event is
            // sent.
            EventReporter.mergeParams(jsonObject, obj)
            if(AppBuildInfo.isDebuggable()) {
                BearLogger.debugTagged(TAG, "SLARDAR_CPU_EVENT_KEY data=$jsonObject")
            }
            EventReporter.sendEvent("process_monitor_cpu", jsonObject)
        } catch (ex: Throwable) {
            BearLogger.errorThrowable(TAG, ex)
        }
    }

    override fun onProcessCpuChange(processName: String, restarted: Boolean, cpuInfo: CpuInfo?) {
        // Null info is skipped entirely, so a failed read adds no sample and no restart flag to
        // any scene.
        if (cpuInfo == null) {
            return
        }
        lastCallbackTime = SystemClock.uptimeMillis()
        // Sorts thread entries by CPU time in descending order and keeps at most
        // threadCollectTopCount of them; for example, a count of 3 with 5 threads keeps the 3
        // busiest. A null threadMap gives an empty list.
        val topThread: List<ThreadStatInfo>? = if (config.cpuConfig.isThreadCollectEnable) {
            try {
                (cpuInfo.threadMap?.entries?.toMutableList()
                    ?: mutableListOf<MutableMap.MutableEntry<Int, ThreadExceptionItem>>())
                    .let { map ->
                        map.sortWith(ThreadExceptionComparator)
                        map.subList(0, min(config.cpuConfig.threadCollectTopCount, map.size))
                            .map { info ->
                                ThreadStatInfo(
                                    info.value.threadId ?: 0, info.value.threadName,
                                    info.value.threadCpuTime ?: 0L
                                )
                            }
                    }.also {
                        BearLogger.infoTagged(TAG, "onProcessCpuChange topThread=$it")
                    }
            } catch (ex: Throwable) {
                BearLogger.errorThrowable(TAG, ex)
                null
            }
        } else {
            null
        }
        for (entry in sceneMap.entries) {
            val sceneInfo = entry.value
            // update cpu rate in scene
            sceneInfo.addSample(cpuInfo.cpuRate ?: -1.0, cpuInfo.cpuSpeed ?: -1.0)

            // mark process restart in scene
            if (!sceneInfo.sandboxRestarted && restarted) {
                // Once set, the restart flag stays true for the rest of the scene.
                sceneInfo.sandboxRestarted = true
            }

            // Appends this sample's top threads to the scene list, removes duplicates through a
            // HashSet (which uses ThreadStatInfo equality), sorts by CPU time in descending order
            // and trims to threadCollectTopCount.
            if (config.cpuConfig.isThreadCollectEnable && topThread != null) {
                try {
                    if (sceneInfo.topThreadList == null) {
                        sceneInfo.topThreadList = CopyOnWriteArrayList<ThreadStatInfo>()
                    }
                    sceneInfo.topThreadList?.addAll(topThread)

                    // 将场景下的所有线程快照进行汇总
                    val map: HashSet<ThreadStatInfo> = HashSet()
                    map.addAll(
                        sceneInfo.topThreadList ?: CopyOnWriteArrayList()
                    )
                    map.addAll(topThread)
                    val list: MutableList<ThreadStatInfo> = map.toMutableList()
                    list.sortWith(ThreadStatInfoComparator)
                    sceneInfo.topThreadList = CopyOnWriteArrayList(
                        list.subList(
                            0,
                            min(
                                config.cpuConfig.threadCollectTopCount,
                                sceneInfo.topThreadList?.size ?: 0
                            )
                        )
                    )
                    BearLogger.infoTagged(
                        TAG,
                        "scene final topThread=${sceneInfo.topThreadList}"
                    )
                } catch (ex: Throwable) {
                    BearLogger.errorThrowable(TAG, ex)
                }
            }
        }
    }

    /**
     * Orders entries with the highest thread CPU time first; a null entry or a null time counts as
     * 0.
     */
    private object ThreadExceptionComparator : Comparator<MutableMap.MutableEntry<Int, ThreadExceptionItem>> {
        override fun compare(
            p0: MutableMap.MutableEntry<Int, ThreadExceptionItem>,
            p1: MutableMap.MutableEntry<Int, ThreadExceptionItem>
        ): Int {
            return compareByCpuTime(p0, p1)
        }

        fun compareByCpuTime(
            p0: MutableMap.MutableEntry<Int, ThreadExceptionItem>?,
            p1: MutableMap.MutableEntry<Int, ThreadExceptionItem>?
        ): Int {
            val cpuTime1 = p0?.value?.threadCpuTime ?: 0L
            val cpuTime2 = p1?.value?.threadCpuTime ?: 0L
            return cpuTime2.toInt() - cpuTime1.toInt()
        }
    }

    /**
     * Orders ThreadStatInfo items with the highest cpuTime first, used when merging the top-thread
     * lists of a scene.
     */
    private object ThreadStatInfoComparator : Comparator<ThreadStatInfo> {
        override fun compare(p0: ThreadStatInfo, p1: ThreadStatInfo): Int {
            return compareByCpuTime(p0, p1)
        }

        fun compareByCpuTime(p0: ThreadStatInfo, p1: ThreadStatInfo): Int {
            val cpuTime1 = p0.cpuTime
            val cpuTime2 = p1.cpuTime
            return cpuTime2.toInt() - cpuTime1.toInt()
        }
    }

    companion object {
        private const val TAG = "ProcessMonitor_CpuMonitor"
    }
}
