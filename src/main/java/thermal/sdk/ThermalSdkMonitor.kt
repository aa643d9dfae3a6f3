/*
 * Collects device thermal readings through TurboClient and reports them together with meeting
 * state as analytics events. activate checks the permission code. start registers this object for
 * pushed results and can also schedule a repeating poll on a handler. onResult sends pushed
 * results to that handler for parsing. Pushed results and polls both take a fresh query and merge
 * it with the ThermalMeetingState fields into one record, which is sent through the event
 * listener. A poll also notifies the state listener. stop unregisters the callback and drops the
 * handler with everything queued on it. The meeting state and listeners are read each time a
 * record is built, so they should be set before start.
 */
package thermal.sdk

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import app.turbo.ResultCallback2
import app.turbo.TurboClient
import com.google.gson.JsonParser
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.common.utils.VcMonitorableHandler
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalController
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalEventListener
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalMeetingState
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalSettings
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalStateListener
import com.ss.vc.base.platform.impl.Logger
import kotlin.math.roundToInt
import vc.view.ThreadChecker

class ThermalSdkMonitor : ThermalController, ResultCallback2 {

    override val tag = "vivo"

    /**
     * Stays false until activate succeeds. A later activate with an empty code leaves the earlier
     * result unchanged.
     */
    private var activated = false
    private var handler: Handler? = null
    /**
     * Set only by start when polling is enabled; each poll after the first uses it as its delay.
     */
    private var pollIntervalMs: Long = 0
    private var dataSource: ThermalMeetingState? = null
    private var eventSender: ThermalEventListener? = null
    private var callback: ThermalStateListener? = null

    override fun setMeetingState(meetingState: ThermalMeetingState) {
        dataSource = meetingState
    }

    override fun setEventListener(listener: ThermalEventListener) {
        eventSender = listener
    }

    override fun setStateListener(listener: ThermalStateListener?) {
        callback = listener
    }

    override fun start() {
        val enablePolling: Boolean = ThermalSettings.isPollingEnabled
        val intervalInSecs: Int = ThermalSettings.getIntervalInSecs()
        Logger.logInfo(TAG, "[startMonitor]", "enablePolling: $enablePolling, intervalInSecs: $intervalInSecs")
        // Uses the same result type that onResult filters on, so only results of that type are
        // handled.
        TurboClient.getInstance().registerCallback(this, 2)
        if (enablePolling) {
            // The Long multiplication keeps large settings from overflowing Int. For example, 30 s
            // gives 30000 ms, and 0 falls back to 10000 ms.
            pollIntervalMs = intervalInSecs * 1000L
            if (pollIntervalMs == 0L) {
                pollIntervalMs = 10000L
            }
            // the first poll always runs after 10 s, later ones use pollIntervalMs
            postDelayedPoll(10000L)
        }
    }

    override fun stop() {
        Logger.logInfo(TAG, "[stopMonitor]", "")
        // Passing null with the same type detaches this object from pushed results.
        TurboClient.getInstance().registerCallback(null, 2)
        if (handler != null) {
            // Removes pending polls and any parses already posted by onResult. Clearing the field
            // makes the next poll create a new handler.
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    override fun isEnabled(): Boolean {
        Logger.logInfo(TAG, "[isActivated]", "activated: $activated")
        return activated
    }

    override fun onResult(type: Int, bundle: Bundle?) {
        Logger.logInfo(TAG, "[onCallBack]", "i: $type, bundle: ${bundle?.getString("value")}")
        if (type == 2) {
            // Parsing runs on the handler's looper. If polling was never started, there is no
            // handler and the result is only logged.
            handler?.post { parseCallbackBundle(bundle) }
        }
    }

    override fun activate() {
        val authorityCode = ThermalSettings.authorityCode
        // An empty code skips the permission check, so activated keeps its previous value.
        if (!TextUtils.isEmpty(authorityCode)) {
            activated = TurboClient.getInstance().checkPermission(authorityCode)
        } else {
            Logger.logInfo(TAG, "[activate]", "authority code is empty")
        }
        Logger.logInfo(TAG, "[activate]", "activated: $activated")
    }

    /**
     * Scales the value by 10^4, rounds it to an Int and scales it back. For example, 36.123456
     * gives 361235 and then 36.1235. Null gives 0.0. roundToInt clamps values beyond the Int range
     * and throws on NaN.
     */
    private fun roundTo4Digits(value: Double?): Double {
        return if (value != null) {
            (value * 10000.0).roundToInt() / 10000.0
        } else 0.0
    }

    private fun parseCallbackBundle(bundle: Bundle?) {
        if (bundle != null) {
            val value = bundle.getString("value")
            if (value != null) {
                try {
                    // The value must be a JSON object. Anything else throws and is caught below,
                    // so the callback is dropped after the error is logged.
                    val rootObject = JsonParser.parseString(value).asJsonObject
                    val tempElement = rootObject.get("1")
                    // A missing or non-numeric key "1" gives null, which roundTo4Digits turns into
                    // 0.0. Key "2" likewise falls back to 0 for cpu. network stays null in
                    // callbackInfo.
                    val temp = tempElement?.asString?.toDoubleOrNull()
                    val callbackTemp = roundTo4Digits(temp)
                    val cpuStr = rootObject.get("2")?.asString?.toIntOrNull() ?: 0
                    val callbackInfo = SdkInfo(callbackTemp, cpuStr)
                    // Each pushed result also triggers a fresh query, so the record holds both
                    // readings side by side.
                    val queryInfo = queryPhoneInfo()
                    Logger.logInfo(TAG, "[onCallBack]", "callbackInfo: $callbackInfo, queryInfo: $queryInfo")
                    recordThermalData("callback", callbackInfo, queryInfo)
                } catch (e: Exception) {
                    Logger.error(TAG, "parse bundle exception", e)
                }
            }
        }
    }

    private fun queryPhoneInfo(): SdkInfo {
        Logger.logInfo(TAG, "[queryPhoneInfo]", "run")
        val turboClient = TurboClient.getInstance()
        // The three query results fill temperature, cpu and network. An absent or unparseable
        // reply becomes 0.0 or 0.
        val temperature = roundTo4Digits(turboClient.queryTurboString(1)?.toDoubleOrNull())
        val cpu = turboClient.queryTurboString(2)?.toIntOrNull() ?: 0
        val network = turboClient.queryTurboString(3)?.toIntOrNull() ?: 0
        val result = SdkInfo(temperature, cpu, network)
        Logger.logInfo(TAG, "[queryPhoneInfo]", "result: $result")
        return result
    }

    private fun postDelayedPoll(delayMs: Long) {
        // The handler is created lazily on the first poll and reused until stop clears it.
        if (handler == null) {
            handler = VcMonitorableHandler(ThreadUtils2.getLooper())
        }
        handler?.postDelayed(pollTask, delayMs)
    }

    private val pollTask = object : Runnable {
        override fun run() {
            val queryInfo = queryPhoneInfo()
            recordThermalData("repeat_query", null, queryInfo)
            // Each run schedules the next one, so polling repeats until stop removes all
            // callbacks.
            postDelayedPoll(pollIntervalMs)
            val cb = callback
            if (cb != null) {
                val cpu = queryInfo.cpu ?: 0
                val temp = queryInfo.temperature ?: 0.0
                cb.onThermalState(cpu, temp)
            }
        }
    }

    private fun recordThermalData(source: String, callbackInfo: SdkInfo?, queryInfo: SdkInfo) {
        // Enforces the worker-thread rule; callers reach this method through the handler.
        ThreadChecker.checkChildThread("should call method on worker thread")
        // With no meeting state set, every field falls back to an empty list, 0.0, an empty string
        // or false, and a record is still built.
        val levelSnapshots = dataSource?.levelSnapshots ?: emptyList()
        // The CPU count is taken as the number of core snapshots, e.g. three snapshots give 3.
        val cpuCount = levelSnapshots.size

        val cpu = dataSource?.cpuUsage ?: 0.0
        val cpuTemperature = dataSource?.cpuTemperature ?: 0.0
        val batteryTemperature = dataSource?.batteryTemperature ?: 0.0
        val size = dataSource?.displayMode ?: ""
        val sharing = dataSource?.isSharing ?: false
        val downgraded = dataSource?.isDowngraded ?: false
        val subtitle = dataSource?.isSubtitleOn ?: false
        val background = dataSource?.isBackgroundEffectOn ?: false
        val avatar = dataSource?.isAvatarEffectOn ?: false
        val filter = dataSource?.isFilterEffectOn ?: false
        val touchUp = dataSource?.isTouchUpEffectOn ?: false

        val thermalData = VivoThermalData(
            source,
            callbackInfo,
            queryInfo,
            cpuCount,
            levelSnapshots,
            cpu,
            cpuTemperature,
            batteryTemperature,
            size,
            sharing,
            downgraded,
            subtitle,
            background,
            avatar,
            filter,
            touchUp
        )
        Logger.logInfo(TAG, "[recordThermalData]", "thermalData: $thermalData")
        // Without an event listener the record is only logged and a warning is written.
        val event = eventSender
        if (event != null) {
            event.onEvent("vc_vivo_temperature_alpha_dev", thermalData.toJson())
        } else {
            Logger.warn(TAG, "[recordThermalData]", "event sender is null")
        }
    }

    companion object {
        private const val TAG = "MultiTurboSdk"
    }
}
