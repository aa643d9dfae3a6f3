/*
 * Builds the state of each status-panel item from values read through the control listener and
 * pushes it to the view. `buildItem` builds one item per `StatusPanelItemType`. Event callbacks
 * (item click, role update, intelligent-meeting change, countdown update, refresh) rebuild items
 * and push them only while `started` is true. `start()` sets that flag and registers the
 * listeners; `stop()` clears the flag, resets the cached state and unregisters. Building the
 * recording item can start an async owner-name lookup: message i18n params are parsed, a name is
 * fetched on the io scheduler, and the result is cached in `fileOwner` and pushed as a second
 * recording item on the main thread.
 */
package statuspanel

import android.text.TextUtils
import app.featureflags.FeatureSwitches
import app.meeting.service.MeetingInfo
import com.ss.android.lark.utils.rxjava.LarkRxSchedulers
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCheckUtils
import com.ss.android.vc.entity.FeatureStatus
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.IntelligentMeetingSetting
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.meeting.module.mvp.ControlFacade
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.utils.ParticipantCallback
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.android.vc.net.service.GetUserInfoListener
import com.ss.android.vc.net.service.VideoChatUser
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2
import inmeeting.change.InMeetingChangeDataProcessor.InMeetingChangeListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import statuspanel.data.AIInterpretationData as AiInterpretationData
import statuspanel.data.CountDownData
import statuspanel.data.InterpretationData
import statuspanel.data.LivingData
import statuspanel.data.LockData
import statuspanel.data.MinutesData
import statuspanel.data.MyAIData as MyAiData
import statuspanel.data.RecordingData
import statuspanel.data.StatusPanelItem
import statuspanel.data.TranscribeData

/**
 *
 * StatusPanel M层管理类
 */
class StatusPanelControl(meetingService: MeetingInfo) : MeetingControl<StatusPanelCallbacks.StatusPanelState, ControlFacade?>(meetingService, null), StatusPanelCallbacks, MeetingDataListener2, InMeetingChangeListener {
    /**
     * Holds the pending owner-name lookup. `resolveOwnerName` and `stop` dispose it, so only the
     * latest lookup can deliver a name.
     */
    private var subscription: Disposable? = null
    /**
     * Last owner name used for the recording item. It is reset to "" by `stop`, set to null when
     * the recording is neither meeting nor multi recording, and overwritten by every lookup
     * result, including "" and "UNKNOWN".
     */
    private var fileOwner: String? = ""
    /**
     * Last seen meeting AI chat status, compared in `onIntelligentMeetingChanged` to drop repeated
     * callbacks with the same value; `stop` resets it to UNKNOWN.
     */
    private var aiChatStatus: FeatureStatus = FeatureStatus.FEATURE_STATUS_UNKNOWN
    /**
     * Same role as `aiChatStatus`, for the chat-with-AI-only-host setting.
     */
    private var chatWithAiOnlyHostStatus: FeatureStatus = FeatureStatus.FEATURE_STATUS_UNKNOWN
    private val TAG: String = "StatusPanelControl"
    /**
     * Gate for every push to the view. It is true only between `start()` and `stop()`.
     */
    private var started = false

    /**
     * True only when interpretation is on, host-only is set and recording is not paused. If the
     * listener is null, the first check fails, so the result is false.
     */
    private fun isAiSummaryAllowed(): Boolean {
        return (_getControlListener()?.isInterpretationOn() == true && _getControlListener()?.isHostOnly() == true
                && (_getControlListener()?.isRecordingPaused() != true))
    }

    /**
     * Builds one item per enum value, in declaration order. It does not check `started`, so it
     * also runs the recording item's owner-lookup side effect.
     */
    fun buildAllItems(): List<StatusPanelItem> {
        val list = mutableListOf<StatusPanelItem>()
        for (type in StatusPanelItemType.values()) {
            list.add(buildItem(type))
        }
        return list
    }

    /**
     * The `when` covers every enum value, so adding a type forces a new branch. MyAI is served by
     * `buildRecordingStatus`, which returns `MyAiData`.
     */
    private fun buildItem(type: StatusPanelItemType): StatusPanelItem {
        return when (type) {
            StatusPanelItemType.Recording -> {
                buildRecordingItem()
            }
            StatusPanelItemType.Lock -> {
                buildLockItem()
            }
            StatusPanelItemType.CountDown -> {
                buildCountDownItem()
            }
            StatusPanelItemType.Minutes -> {
                buildMinutesItem()
            }
            StatusPanelItemType.Interpretation -> {
                buildInterpretationItem()
            }
            StatusPanelItemType.AIInterpretation -> {
                buildAiInterpretationItem()
            }
            StatusPanelItemType.Living -> {
                buildLivingItem()
            }
            StatusPanelItemType.Transcribe -> {
                buildTranscribeItem()
            }
            StatusPanelItemType.MyAI -> {
                buildRecordingStatus()
            }
        }
    }

    /**
     * Builds the MyAI item. `needUpdateAiIcon` is passed straight into the data; only
     * `refreshStatusPanel` sets it to true.
     */
    private fun buildRecordingStatus(needUpdateAiIcon: Boolean = false): MyAiData {
        // True only when `isValriNex` holds, the meeting is locked and the summary-pause feature
        // switch is on.
        val pauseMeetingMinutes = _getControlListener()?.isValriNex() == true
                && _getControlListener()?.isMeetingLocked() == true
                && FeatureSwitches.isEnabled("dravinix.vc.ai_summary.pause")

        // 直播开始后，纪要未录制、纪要暂停或满足本端开关条件时展示
        val pStatus = _getControlListener()?.isLiveStarted() == true
                && (_getControlListener()?.isValriNex() == false || pauseMeetingMinutes
                || (_getControlListener()?.isValriNex() == true && DeviceUtils2.isMyAiStatusEnabled()
                && _getControlListener()?.isSpeakingMuted() == false))
        // The item shows only after live has started, and then when `isValriNex` is false, or
        // `pauseMeetingMinutes` holds, or `isValriNex` is true with device MyAI status enabled and
        // speaking not muted. Example: live started, `isValriNex` true, meeting locked, switch on
        // gives visible. With a null listener, every `== true`/`== false` check is false, so the
        // item is hidden.
        if (!pStatus) return MyAiData(false)
        val countDownShown = _getControlListener()?.isCountdownShown() == true
        val liveStarted = _getControlListener()?.isLiveStarted() == true
        val valriNex = _getControlListener()?.isValriNex() == true
        val interpretationState = _getControlListener()?.getInterpretationState()
        // `isAiSummaryAvailable` is read from the meeting's call state, not from the listener. It
        // is false when either is missing.
        val isAiSummaryAvailable = meetingService?.getCallState()?.isAiSummaryAvailable() == true
        // `recordLanguage` falls back to "" when the setting or the listener is absent.
        val recordLanguage = _getControlListener()?.getMeetingSetting()?.getRecordLanguage() ?: ""
        val isPanelExpanded = _getControlListener()?.isPanelExpanded() == true
        val meetingLocked = _getControlListener()?.isMeetingLocked() == true
        val panelVisible = _getControlListener()?.isPanelVisible() == true
        return MyAiData(true, countDownShown, liveStarted, valriNex, interpretationState, isAiSummaryAvailable, recordLanguage, needUpdateAiIcon, isPanelExpanded, meetingLocked, panelVisible)
    }

    /**
     * 构造录制状态
     */
    private fun buildRecordingItem(): RecordingData {
        // `true` lets the build start an owner lookup. The cached `fileOwner` is shown until that
        // lookup answers.
        return buildRecordingItemFor(true, fileOwner)
    }

    /**
     * 构造锁会状态
     */
    private fun buildLockItem(): LockData {
        // The lock item shows only when live is enabled. Its third flag uses the same rule as
        // `hasRecordingPermission`.
        return if (_getControlListener()?.isLiveEnabled() == true) {
            LockData(
                true,
                _getControlListener()?.isOwnerLocal() == true,
                _getControlListener()?.isRecordingReady() == true || _getControlListener()?.isMinutesOn() == true
            )
        } else {
            LockData(false, false, false)
        }
    }

    /**
     * 构造倒计时状态
     */
    private fun buildCountDownItem(): CountDownData {
        // A missing listener yields a start time of 0.
        return buildCountDownItemFor(_getControlListener()?.getMeetingStartTime() ?: 0L)
    }

    /**
     * Shared by the listener-driven build and `updateCountDown`, which supplies its own start
     * time. The item is visible only when `isAiSummaryAllowed` holds.
     */
    private fun buildCountDownItemFor(meetingStartTime: Long): CountDownData {
        return if (isAiSummaryAllowed()) {
            CountDownData(
                true,
                _getControlListener()?.isRecordingStarted() == true,
                _getControlListener()?.isCameraOn() == true,
                meetingStartTime
            )
        } else {
            CountDownData(false)
        }
    }

    /**
     * 构造纪要状态
     */
    private fun buildMinutesItem(): MinutesData {
        // The minutes item is visible only when the host panel is shown, and then carries the
        // poor-network flag.
        return if (_getControlListener()?.isHostPanelShown() == true) {
            MinutesData(true, _getControlListener()?.isNetworkPoor() == true)
        } else {
            MinutesData(false, false)
        }
    }

    /**
     * 构造同传状态
     */
    private fun buildInterpretationItem(): InterpretationData {
        // With the quick-switch feature switch on and not disabled on the device, the item also
        // requires the whiteboard not to be shared. A null listener makes `== false` fail, which
        // hides it. Otherwise, dictating alone decides.
        if (FeatureSwitches.isEnabled("dravinix.vc.ai_interpretation.quick_switch") && !DeviceUtils2.isQuickSwitchDisabled()) {
            if (_getControlListener()?.isDictating() == true && _getControlListener()?.isWhiteboardShared() == false) {
                // The second flag is true only when the language info is valid and its
                // `languageType` differs from `getMeetingUrl()`.
                val languageType = _getControlListener()?.getLanguageType()
                return InterpretationData(
                    true,
                    VcCheckUtils.isValid(languageType) && languageType?.languageType != _getControlListener()?.getMeetingUrl(),
                    languageType
                )
            }
            return InterpretationData(false, false, null)
        } else {
            return if (_getControlListener()?.isDictating() == true) {
                val languageType = _getControlListener()?.getLanguageType()
                InterpretationData(
                    true,
                    VcCheckUtils.isValid(languageType) && languageType?.languageType != _getControlListener()?.getMeetingUrl(),
                    languageType
                )
            } else {
                InterpretationData(false, false, null)
            }
        }
    }

    /**
     * 构造AI同传状态
     */
    private fun buildAiInterpretationItem(): AiInterpretationData {
        // The AI interpretation item is shown while the whiteboard is shared. Its flag compares
        // the language type from `getMeetingBaseInfo()` with `getMeetingId44()`.
        if (_getControlListener()?.isWhiteboardShared() == true) {
            val languageType = _getControlListener()?.getMeetingBaseInfo()
            return AiInterpretationData(
                true,
                VcCheckUtils.isValid(languageType) && languageType?.getLanguageType() != _getControlListener()?.getMeetingId44(),
                languageType
            )
        }
        return AiInterpretationData(false, false, null)
    }


    /**
     * 构造直播状态
     */
    private fun buildLivingItem(): LivingData {
        // The living item is shown only when the mic is on and sharing is active. The participant
        // count is 0 if the listener is null.
        return if (_getControlListener()?.isMicOn() == true && _getControlListener()?.isSharing() == true) {
            LivingData(
                true,
                _getControlListener()?.isOwnerLocal() == true,
                _getControlListener()?.isRecordingReady() == true,
                _getControlListener()?.getParticipantCount() ?: 0
            )
        } else {
            LivingData(false, false, false)
        }
    }

    /**
     * 构造转写状态
     */
    private fun buildTranscribeItem(): TranscribeData {
        // The transcribe item is shown only for an empty meeting. Its flag is true when recording
        // is ready or minutes are on.
        return if (_getControlListener()?.isEmptyMeeting() == true) {
            TranscribeData(
                true,
                _getControlListener()?.isRecordingReady() == true || _getControlListener()?.isMinutesOn() == true
            )
        } else {
            TranscribeData(false)
        }
    }

    /**
     * A caller has recording permission when recording is ready or minutes are on.
     * `buildRecordingItemFor` also denies it for local recording.
     */
    private fun hasRecordingPermission(): Boolean {
        return _getControlListener()?.isRecordingReady() == true || _getControlListener()?.isMinutesOn() == true
    }

    /**
     * 刷新View状态
     */
    override fun refreshStatusPanel() {
        // Refresh pushes only the MyAI item, with `needUpdateAiIcon` set.
        if (started) {
            val myAiData: MyAiData = buildRecordingStatus(true)
            _getControlListener()?.showStatusPanelItem(myAiData)
        }
    }

    /**
     * 显示面板内容
     *
     * @param item 单一状态
     */
    private fun pushItem(item: StatusPanelItem) {
        // Drops pushes after `stop()`, including pushes from callers that were already in flight.
        if (started) {
            _getControlListener()?.showStatusPanelItem(item)
        }
    }

    override fun onStatusPanelItemClick(type: StatusPanelItemType) {
        // The check runs before `buildItem` so that, once stopped, a Recording build cannot start
        // an owner lookup.
        if (started) {
            pushItem(buildItem(type))
        }
    }

    /**
     * Ignores both role arguments and rebuilds every item type through the click path, so the
     * `started` gate still applies.
     */
    override fun onSelfParticipantRoleUpdate(oldRole: Participant?, newRole: Participant?) {
        Logger.t(TAG, "[onSelfParticipantRoleUpdate]", "")
        for (type in StatusPanelItemType.values()) {
            onStatusPanelItemClick(type)
        }
    }

    /**
     * The argument is not read; the current settings are taken from the meeting's video chat
     * instead.
     */
    override fun onIntelligentMeetingChanged(intelligentMeetingSetting: IntelligentMeetingSetting?) {
        if (!started) {
            return
        }
        val videoChatSettings = meetingService.getVideoChat()?.videoChatSettings
        val meetingAIChat = videoChatSettings?.getIntelligentMeetingSetting()?.getMeetingAIChat()
        //防止多次回调
        if (!(meetingAIChat != null && aiChatStatus.value == meetingAIChat.value)) {
            // Runs only when the AI chat value is null or differs from the cached one. A null
            // value always passes and stores UNKNOWN. Example: cached ON and new ON is skipped;
            // new OFF stores OFF and may refresh.
            aiChatStatus = FeatureStatus.fromValue(meetingAIChat?.value
                ?: FeatureStatus.FEATURE_STATUS_UNKNOWN.value)
            //可能回调多次一样的值
            when (FeatureStatus.fromValue(meetingAIChat?.value
                ?: FeatureStatus.FEATURE_STATUS_UNKNOWN.value)) {
                // Only ON or OFF trigger a refresh, and only when AI does not depend on recording
                // or `isValriNex` is true. Other values just update the cache.
                FeatureStatus.FEATURE_STATUS_ON, FeatureStatus.FEATURE_STATUS_OFF -> {
                    val intelligentMeetingSetting =
                        videoChatSettings?.intelligentMeetingSetting?.isAINotDependRecording()
                    if (intelligentMeetingSetting == true || _getControlListener()?.isValriNex() == true) {
                        for (type in StatusPanelItemType.values()) {
                            onStatusPanelItemClick(type)
                        }
                    }
                }
                else -> {
                }
            }
        }

        // Independent of the block above. One callback can therefore refresh every item twice when
        // both settings change.
        val chatWithAI =
            videoChatSettings?.getIntelligentMeetingSetting()?.getChatWithAIOnlyHostOpen()
        //防止多次回调
        if (!(chatWithAI != null && chatWithAiOnlyHostStatus.value == chatWithAI.value)) {
            chatWithAiOnlyHostStatus = FeatureStatus.fromValue(chatWithAI?.value
                ?: FeatureStatus.FEATURE_STATUS_UNKNOWN.value)
            //可能回调多次一样的值
            when (FeatureStatus.fromValue(chatWithAI?.value
                ?: FeatureStatus.FEATURE_STATUS_UNKNOWN.value)) {
                FeatureStatus.FEATURE_STATUS_ON, FeatureStatus.FEATURE_STATUS_OFF -> {
                    val intelligentMeetingSetting = videoChatSettings?.getIntelligentMeetingSetting()
                        ?.isAINotDependRecording()
                    if (intelligentMeetingSetting == true || _getControlListener()?.isValriNex() == true) {
                        for (type in StatusPanelItemType.values()) {
                            onStatusPanelItemClick(type)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Uses the caller's start time instead of the listener's. Nothing is pushed while stopped.
     */
    override fun updateCountDown(meetingStartTime: Long) {
        if (started) {
            pushItem(buildCountDownItemFor(meetingStartTime))
        }
    }

    /**
     * Reads the recording message info. When it is null, the lookup is skipped and the cached
     * `fileOwner` stays.
     */
    private fun updateFileOwner() {
        val recordInfo = _getControlListener()?.getMessageInfo()
        if (recordInfo != null) {
            notifyFileOwnerChanged(recordInfo)
        } else {
            Logger.t(TAG, "[updateFileOwner]", "RecordStopI18nKeyInfoV2 is null")
        }
    }

    /**
     * Params are used only when the message has an i18n key with a valid key and at least one
     * param. Otherwise nothing happens.
     */
    private fun notifyFileOwnerChanged(recordInfo: VcMsgInfo) {
        val i18nKey = recordInfo.msg_i18n_key
        var params: Map<String, VcI18nKeyInfo.I18nParam>? = null
        if (i18nKey != null) {
            if ((i18nKey.i18nParams?.size ?: 0) > 0 && VcCheckUtils.isValid(i18nKey.key)) {
                params = i18nKey.i18nParams
            }
        }
        if (params != null) {
            notifyOwnerParams(params)
        }
    }

    /**
     * Each param counts only when its declared type matches the expected one, so a "name" entry of
     * a different type gives a null `userId`.
     */
    private fun notifyOwnerParams(params: Map<String, VcI18nKeyInfo.I18nParam>) {
        val userId = params["name"]?.let {
            if (it.type == VcI18nKeyInfo.I18nParam.Type.USER_ID) it.value else null
        }
        val userType = params["user_type"]?.let {
            if (it.type == VcI18nKeyInfo.I18nParam.Type.USER_TYPE) it.value else null
        }
        val deviceId = params["device_id"]?.let {
            if (it.type == VcI18nKeyInfo.I18nParam.Type.DEVICE_ID) it.value else null
        }
        resolveOwnerName(userId, userType, deviceId)
    }

    private fun resolveOwnerName(userId: String?, userType: String?, deviceId: String?) {
        // Cancels any earlier lookup, so a slower stale answer cannot overwrite a newer one.
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
        // The lookup runs on io and is observed on the main thread. The result is cached even when
        // empty.
        subscription = createNameObservable(userId, userType, deviceId)
            .subscribeOn(LarkRxSchedulers.io())
            .observeOn(LarkRxSchedulers.mainThread())
            .subscribe { fileOwnerInfo: String? ->
                fileOwner = fileOwnerInfo
                // Pushes only a real name. The item is built with `showRecordError` false so it
                // does not start another lookup. This push bypasses `started`; `stop` disposes the
                // subscription instead.
                if (!fileOwnerInfo.isNullOrEmpty() && !TextUtils.equals("UNKNOWN", fileOwnerInfo)) {
                    val recordingStatus = buildRecordingItemFor(false, fileOwnerInfo)
                    _getControlListener()?.showStatusPanelItem(recordingStatus)
                }
            }
    }

    private fun createNameObservable(
        userId: String?,
        userType: String?,
        deviceId: String?
    ): Observable<String> {
        // `NameLookup` runs when subscribed, so the fetch starts on the io scheduler set in
        // `resolveOwnerName`.
        return Observable.create<String>(NameLookup(userType, userId, deviceId))
    }

    /**
     * Builds the recording item; when not recording, every field is off. Local recording never
     * grants the permission flag.
     */
    private fun buildRecordingItemFor(showRecordError: Boolean, fileOwnerInfo: String?): RecordingData {
        if (_getControlListener()?.isRecording() == true) {
            val localRecording =
                _getControlListener()?.getRecordingStatus() == InMeetingData.RecordMeetingData.RecordingStatus.LOCAL_RECORDING
            val recordingPermission = !localRecording && hasRecordingPermission()

            // 仅会议录制/多路录制时获取文件所有者
            var owner: String? = fileOwnerInfo
            // When `showRecordError` is set, meeting or multi recording starts an owner lookup
            // while showing the passed owner for now. Other statuses clear both the cache and the
            // shown owner. Example: MEETING_RECORDING with cached "" shows "", then later pushes
            // the resolved name.
            if (showRecordError) {
                val status = _getControlListener()?.getRecordingStatus()
                if (status == InMeetingData.RecordMeetingData.RecordingStatus.MEETING_RECORDING ||
                    status == InMeetingData.RecordMeetingData.RecordingStatus.MULTI_RECORDING) {
                    updateFileOwner()
                } else {
                    fileOwner = null
                    owner = null
                }
            }

            return RecordingData(
                true,
                _getControlListener()?.isOwnerLocal() == true,
                recordingPermission,
                owner,
                localRecording
            )
        } else {
            return RecordingData(false, false, false, null, false)
        }
    }

    /**
     * Resets the cached owner and both AI statuses to their start values, unregisters the data and
     * audio listeners, and cancels any pending lookup. After this, callbacks are no-ops.
     */
    fun stop() {
        fileOwner = ""
        started = false
        aiChatStatus = FeatureStatus.FEATURE_STATUS_UNKNOWN
        chatWithAiOnlyHostStatus = FeatureStatus.FEATURE_STATUS_UNKNOWN
        meetingService?.removeMeetingDataChangeListener(this)
        meetingService?.removeAudioListener(this)
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
    }

    override fun getTAG(): String {
        return TAG
    }

    /**
     * Unregisters only the data-change listener; the audio listener is removed in `stop`.
     */
    override fun onDestroy() {
        super<MeetingControl>.onDestroy()
        meetingService?.removeMeetingDataChangeListener(this)
    }

    override fun onPresenterCreate() {
    }

    /**
     * Sets the flag before registering, so callbacks that arrive immediately are already
     * processed.
     */
    fun start() {
        started = true
        meetingService?.addMeetingDataChangeListener(this)
        meetingService?.addAudioListener(this)
    }

    /**
     * Resolves a display name for the given user, device and participant type, emitting "" when no
     * name is found.
     */
    private inner class NameLookup(
        private val userType: String?,
        private val userId: String?,
        private val deviceId: String?
    ) : ObservableOnSubscribe<String> {
        override fun subscribe(emitter: ObservableEmitter<String>) {
            // `userType` is parsed as an integer. A non-numeric value throws inside `subscribe`,
            // which `Observable.create` delivers as an error.
            val type =
                if (userType != null) ParticipantType.valueOf(Integer.parseInt(userType)) else null
            // The participant path needs a user id, a device id and a parsed type. With no meeting
            // id, it emits "" without completing.
            if (!userId.isNullOrEmpty() && !deviceId.isNullOrEmpty() && type != null) {
                val meetingId = meetingService?.getMeetingId()
                if (meetingId != null) {
                    ParticipantUtil.fetchParticipantDisplayName(
                        meetingId,
                        userId,
                        deviceId,
                        type,
                        NameCallback(emitter)
                    )
                    return
                }
                emitter.onNext("")
                return
            }
            // Any other case falls back to the chatter lookup by `userId`, which may be null or
            // empty here.
            val getUserInfoListener = UserInfoCallback(emitter)
            meetingService.getUserComponentContext().getChatterService().getChatterById(userId, getUserInfoListener)
        }

        /**
         * Emits the fetched name, or "" for null, then completes.
         */
        private inner class NameCallback(private val emitter: ObservableEmitter<String>) : ParticipantCallback {

            override fun onSuccess(name: String?) {
                if (name != null) {
                    emitter.onNext(name)
                } else {
                    emitter.onNext("")
                }
                emitter.onComplete()
            }

            /**
             * A failed fetch emits "" so the subscriber still receives a value.
             */
            override fun onFailed() {
                emitter.onNext("")
                emitter.onComplete()
            }
        }

        /**
         * Emits the user's display name, or "" when no user is returned, then completes.
         */
        private inner class UserInfoCallback(private val emitter: ObservableEmitter<String>) :
            GetUserInfoListener {
            override fun onGetUserInfo(videoChatUser: VideoChatUser?) {
                if (videoChatUser != null) {
                    emitter.onNext(videoChatUser.displayName)
                } else {
                    emitter.onNext("")
                }
                emitter.onComplete()
            }

        }
    }

}
