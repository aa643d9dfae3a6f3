/*
 * Declares the operations a status panel exposes for recording, live streaming, interpretation,
 * countdown and refreshing or dismissing the panel; the two listener setters take callbacks that
 * receive a Boolean state.
 */
package statuspanel

interface StatusPanelActions {
    fun setOnRecordingChanged(listener: (Boolean) -> Unit)
    fun startRecording()
    fun pauseRecording()
    fun resumeRecording()
    fun stopRecording()
    fun getPanelText(): String?
    fun openRecordSettings()
    fun setOnLiveChanged(listener: (Boolean) -> Unit)
    fun startLive()
    fun openLiveSettings()
    fun pauseLive()
    fun stopLive()
    fun refreshPanel()
    fun openInterpretation()
    fun closeInterpretation()
    fun dismissPanel()
    fun showCountdown()
    fun hideCountdown()
}
