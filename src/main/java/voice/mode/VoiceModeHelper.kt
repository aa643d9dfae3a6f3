/*
 * Decides when to suggest switching the meeting into voice mode, and performs the switch. Battery
 * updates, resume checks and perf or temperature triggers each lead to a toast with a switch-now
 * action; tapping it calls changeVoiceMode, which sets the flag and has the service notify its
 * listeners. Battery and perf prompts show at most once per helper, only outside voice mode, with
 * active RTC streams and a display mode other than window or fast entry; the battery prompt is
 * also rate-limited by a persisted timestamp.
 */
package voice.mode

import android.app.Activity
import com.norriren.component.universe_design.toast.ToastApi
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.utils.UIHelper
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.ResourceUtils2
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.common.utils.ToastUtils
import com.ss.android.vc.meeting.module.ecomode.EcoModeHelper
import com.ss.android.vc.meeting.module.receiver.BatteryMonitorHelper
import com.ss.android.vc.meeting.module.receiver.VcBatteryMonitor
import com.ss.android.vc.net.service.VCSettingsService
import com.ss.android.vc.statistics.event2.VoiceModeEvent
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.meeting.framework.meeting.DisplayMode
import app.fragment.observer.ActivityStack
import org.json.JSONObject
import app.rtc.perf.PerfAdjustMonitor
import preferences.AppPreferences

class VoiceModeHelper(
    private val service: VoiceModeService,
    private val batteryMonitor: VcBatteryMonitor,
    private val videoAdjust: PerfAdjustMonitor,
) : VcBatteryMonitor.BatteryListener {

    private val TAG = "VoiceModeHelper"
    private val spKey = "sp_key_voice_battery_show_time"
    /**
     * Once true, the battery, perf and temperature prompts are all skipped.
     */
    private var isVoiceMode = false
    private var perfToastShown = false
    private var batteryToastShown = false
    private var batteryCheckPending = false
    private var lastToastTime = 0L
    /**
     * Minimum gap between battery prompts, in seconds; the default 7200 is two hours, and config
     * may override it.
     */
    private var actionIntervalSeconds = 60 * 60 * 2
    private var batteryThreshold = 30
    /**
     * Read once when the helper is built, while the message choices below read the setting each
     * time.
     */
    private val isEcoMode = EcoModeHelper.isEcoModeEnabled

    /**
     * Config replaces a default only for keys it contains, since optInt falls back to the current
     * value; malformed JSON is logged and the defaults stay. The stored timestamp is loaded before
     * the listener is registered, so the first battery callback already sees it.
     */
    init {
        val config = VCSettingsService.getSettings("vc_voice_mode_config")
        Logger.t("VoiceModeHelper", "[init]", "vc_voice_mode_config = $config")
        try {
            if (!config.isNullOrEmpty()) {
                val json = JSONObject(config)
                actionIntervalSeconds =
                    json.optInt("action_interval", actionIntervalSeconds)
                batteryThreshold =
                    json.optInt("battery_value", batteryThreshold)
            }
        } catch (e: Exception) {
            Logger.i(TAG, "[init]", e.message)
        }
        lastToastTime = readLastToastTime()
        batteryMonitor.addListener(this)
    }

    /**
     * A stored time of 0 means no prompt was ever recorded. Otherwise, with the default 7200 s, a
     * prompt recorded at T blocks new ones until T + 7,200,000 ms.
     */
    private fun isIntervalElapsed() : Boolean {
        return lastToastTime == 0L ||
                (System.currentTimeMillis() - lastToastTime) >= (actionIntervalSeconds * 1000)
    }

    private fun getSpKey() : String {
        return spKey
    }

    private fun readLastToastTime() : Long {
        return AppPreferences.sharedPreferences().getLong(getSpKey(), 0L)
    }

    /**
     * Persisting the time lets a newly built helper honour the interval through readLastToastTime.
     */
    private fun recordToastTime() {
        lastToastTime = System.currentTimeMillis()
        AppPreferences.sharedPreferences().putLong(getSpKey(), lastToastTime)
    }

    /**
     * Returns true only when the prompt was shown. Checks run in order: flags, eco mode, interval,
     * then stream and display-mode lookups through the service.
     */
    private fun showToastOnBattery() : Boolean {

        if (isVoiceMode || batteryToastShown) return false
        if (isEcoMode) return false

        if (!isIntervalElapsed()) {
            val diff = System.currentTimeMillis() - lastToastTime
            Logger.t(TAG, "[showToastOnBattery]", "interval = $actionIntervalSeconds ${diff/1000}")
            return false
        }
        val rtcStream = service.getRtcStream()
        val streamController = rtcStream?.streamController
        if (rtcStream == null || streamController == null || !streamController.hasActiveStreams()) return false

        val meetingSetting = service.getMeetingSetting()
        val displayMode = meetingSetting?.displayMode
        if (displayMode == null) return false
        Logger.t(TAG, "[showToastOnBattery]", "displayMode = $displayMode")
        if (displayMode == DisplayMode.WINDOW ||
            displayMode == DisplayMode.FAST_ENTRY) return false

        // The once-only flag and timestamp are set before the activity lookup, so a missing top
        // activity still uses up this prompt and restarts the interval.
        batteryToastShown = true
        recordToastTime()

        val topAct = ActivityStack.topActivity()
        Logger.t(TAG, "[showToastOnBattery]", "topAct = $topAct")
        if (topAct == null) return false
        val message = UIHelper.mustacheFormat(
            if (EcoModeHelper.isEcoModeEnabled) R.string.View_MV_BatterySwitch_KeepAudioAndShare
            else R.string.View_MV_BatterySwitchForAudio,
            "number", batteryThreshold.toString()
        )
        showToastInner("audio_mode_battery", topAct, message, R.string.View_G_SwitchButtonNow)

        return true
    }

    /**
     * Same gating as the battery prompt, minus the eco-mode and interval checks; returns true only
     * when shown.
     */
    private fun showToastOnPerf() : Boolean {
        if (isVoiceMode || perfToastShown) return false
        val rtcStream = service.getRtcStream()
        val streamController = rtcStream?.streamController
        if (rtcStream == null || streamController == null || !streamController.hasActiveStreams()) return false

        val meetingSetting = service.getMeetingSetting()
        val displayMode = meetingSetting?.displayMode
        if (displayMode == null) return false
        Logger.t(TAG, "[showToastOnPerf]", "displayMode = $displayMode")

        if (displayMode == DisplayMode.WINDOW ||
            displayMode == DisplayMode.FAST_ENTRY) return false

        // Set before the activity lookup, so a null top activity still ends perf prompts for this
        // helper.
        perfToastShown = true

        val topAct = ActivityStack.topActivity()
        Logger.t(TAG, "[showToastOnPerf]", "topAct = $topAct")
        if (topAct == null) return false
        val message = UIHelper.getString(
            if (EcoModeHelper.isEcoModeEnabled) R.string.View_MV_RecToAudioMode_KeepAudioAndShare
            else R.string.View_MV_RecToAudioMode
        )

        showToastInner("audio_mode_perf", topAct, message, R.string.View_G_SwitchButtonNow)

        return true
    }

    /**
     * The toast lasts 6000 ms; a failure to show it is logged, and the show event is still
     * recorded for the given reason. The action closes the toast, enters voice mode and records a
     * switch event with the same reason.
     */
    private fun showToastInner(reason: String, topAct: Activity, msg: String, actionText: Int) {
        try {
            ToastUtils.showUdToastWithAction(
                topAct,
                msg,
                ResourceUtils2.getString(actionText), object : UDToast.ActionListener {
                    override fun onClick(d1: ToastApi) {
                        d1.cancel()
                        changeVoiceMode(true)
                        VoiceModeEvent.switchVoiceEvent(service.getMeetingSession(), reason)
                    }
                }, 6000L
            )
        } catch (e: Exception) {
            Logger.t(TAG, "[showToastInner]", "ex=${e.message}")
        }
        VoiceModeEvent.showToastEvent(service.getMeetingSession(), reason)
    }

    /**
     * Charging starts extra monitoring through BatteryMonitorHelper, and onPowerDisconnected stops
     * it.
     */
    override fun onPowerConnected() {
        BatteryMonitorHelper.startMonitoring(this)
    }

    /**
     * Example: with threshold 30, discharging at 25 % triggers the battery prompt; charging at any
     * level does not, unless batteryCheckPending is set.
     */
    override fun onBatteryChanged(isCharging: Boolean, percent: Float) {
        if ((!isCharging && percent <= batteryThreshold) ||
            batteryCheckPending
        ) {
            showToastOnBattery()
        }
    }

    override fun onPowerDisconnected() {
        BatteryMonitorHelper.stopMonitoring(this)
    }

    /**
     * The confirmation toast appears only when entering voice mode, but listeners are notified in
     * both directions.
     */
    fun changeVoiceMode(isVoiceMode: Boolean) {
        Logger.t(TAG, "[changeVoiceMode]", "isVoiceMode = $isVoiceMode")
        this.isVoiceMode = isVoiceMode
        if (isVoiceMode) {
            ToastUtils.showToastById(
                if (EcoModeHelper.isEcoModeEnabled) R.string.View_G_CameraOff_KeepAudioAndShare
                else R.string.View_G_AudioModeOn)
        }
        service.notify(this.isVoiceMode)
    }

    /**
     * A perf prompt shown while video is fully degraded ends the check; otherwise the battery rule
     * runs on the monitor's current charging state and level.
     */
    fun checkOnResumeToast() {
        val isVideoSubAdjustCompleted = videoAdjust.isFullyDegraded
        Logger.t(TAG, "[checkOnResumeShowToast]", "isVideoSubAdjustCompleted = $isVideoSubAdjustCompleted")
        if (isVideoSubAdjustCompleted) {
            val show = showToastOnPerf()
            if (show) return
        }

        onBatteryChanged(batteryMonitor.isCharging, batteryMonitor.batteryPercent)
    }

    fun isVoiceMode(): Boolean {
        return this.isVoiceMode
    }

    /**
     * Posts to the UI thread, where the perf checks and toast run.
     */
    fun schedulePerfToast() {
        ThreadUtils2.runOnUiThread {
            showToastOnPerf()
        }
    }

    /**
     * Has no once-only flag or interval, so every call outside voice mode can show a prompt; the
     * flag is read on the calling thread before posting.
     */
    fun showTemperatureToast(activity: Activity) {
        if (isVoiceMode)  {
            return
        }
        ThreadUtils2.runOnUiThread {
            val message = UIHelper.getString(
                if (EcoModeHelper.isEcoModeEnabled) R.string.View_G_TempHighSwitch_KeepAudioAndShare
                else R.string.View_G_TempHighSwitch)
            showToastInner("audio_mode_temperature", activity, message, R.string.View_G_SwitchButtonNow)
        }
    }
}
