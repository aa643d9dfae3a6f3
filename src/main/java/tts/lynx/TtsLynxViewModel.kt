/*
 * Connects a TTS playback controller to an attached Lynx view in both directions. The view calls
 * bridge methods registered here (close, fetch playlist, player action, seek, font sizing,
 * vibration), and LiveData observers push status, playlist and progress JSON back with sendEvent.
 * attachLynxView stores the view, registers the methods and subscribes to the repository. Each
 * item change moves the per-item observers from the previous item to the current one and rebuilds
 * the cover layout. detachLynxView clears the view and removes every observer, so attach and
 * detach must be called in pairs.
 */
package tts.lynx

import android.content.Context
import androidx.lifecycle.Observer
import collection.putToHashMap
import com.bytedance.ee.bear.lynx.api2.CCMJalbeTixView
import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer
import com.bytedance.ee.bear.tts.TtsResult
import com.bytedance.ee.util.ui.UiHandler
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import log3.BearLogger
import tts.lynx.params.LynxSize
import tts.lynx.params.TtsCoverParams
import tts.playlist.TtsController
import tts.playlist.TtsItemChange
import tts.playlist.TtsItemInfo
import tts.playlist.TtsResultCallback
import tts.playlist.TtsService2
import tts.playlist.getCurrentItem

/**
 * instanceId is used only as a log prefix. context is passed only to player-action dispatch, and
 * it may be null.
 */
class TtsLynxViewModel(
    private val instanceId: String,
    private val context: Context?,
    private val repository: TtsController
) {
    /**
     * When no view is attached, the whole change is ignored: there is no observer handover and no
     * layout rebuild.
     */
    private val itemChangeObserver = object : Observer<TtsItemChange<TtsService2?>> {
        override fun onChanged(change: TtsItemChange<TtsService2?>) {
            lynxView ?: run {
                BearLogger.warnTagged(TAG, "[$instanceId] albumItemSelectionObserver, lynxView is null.")
                return
            }

            // Removing from the last item before adding to the current one keeps each observer on
            // at most one item. If both items are the same, the result is still a single
            // registration.
            stopObservingItem(change.lastItem)
            observeItem(change.currentItem)
            // The layout is only stored here, not pushed; the next updatePlayerStatus sends it.
            // Until getFontSize has run, the stored sizes are all 0.
            createLayout()
        }
    }

    /**
     * This and the item-level observers below each send two events, status and then playlist, for
     * every change.
     */
    private val itemListObserver = object : Observer<List<TtsService2>> {
        override fun onChanged(itemList: List<TtsService2>) {
            BearLogger.infoTagged(TAG, "[$instanceId] albumItemListObserver, itemList: $itemList")
            updatePlayerStatus()
            updatePlayList()
        }
    }

    private val itemUpdateObserver = object : Observer<TtsService2> {
        override fun onChanged(itemVM: TtsService2) {
            BearLogger.infoTagged(TAG, "[$instanceId] albumItemUpdateObserver, itemVM: $itemVM")
            updatePlayerStatus()
            updatePlayList()
        }
    }

    // TtsService2.currentItemInfo LiveData
    private val itemInfoObserver = object : Observer<TtsItemInfo> {
        override fun onChanged(itemInfo: TtsItemInfo) {
            BearLogger.infoTagged(TAG, "[$instanceId] itemInfoObserver, itemInfo: $itemInfo")
            updatePlayerStatus()
            updatePlayList()
        }
    }

    // TtsService2.playerState LiveData
    private val ttsStateObserver = object : Observer<IPlayer.State> {
        override fun onChanged(state: IPlayer.State) {
            BearLogger.infoTagged(TAG, "[$instanceId] ttsStateObserver, state: $state")
            updatePlayerStatus()
            updatePlayList()
        }
    }

    // TtsService2.position LiveData
    private val progressObserver = object : Observer<Long> {
        override fun onChanged(progress: Long) {
            updateLynxProgress()
        }
    }

    // TtsService2.volume LiveData
    private val speedObserver = object : Observer<Float> {
        override fun onChanged(speed: Float) {
            BearLogger.infoTagged(TAG, "[$instanceId] playerSpeedObserver, speed: $speed")
            updatePlayerStatus()
            updatePlayList()
        }
    }

    // TtsService2.duration LiveData
    private val durationObserver = object : Observer<Long> {
        override fun onChanged(totalDurationMs: Long) {
            BearLogger.infoTagged(TAG, "[$instanceId] totalDurationObserver, totalDurationMs: $totalDurationMs")
            updatePlayerStatus()
            updatePlayList()
        }
    }

    // TtsService2.progress LiveData
    private val playableRangeObserver = object : Observer<Pair<Long, Long>> {
        override fun onChanged(timeRangeMs: Pair<Long, Long>) {
            BearLogger.infoTagged(TAG, "[$instanceId] playableRangeObserver, timeRangeMs: $timeRangeMs")
            updatePlayerStatus()
            updatePlayList()
        }
    }

    /**
     * Null means detached. Every push method and the item-change observer check this field and
     * return early when it is null.
     */
    private var lynxView: CCMJalbeTixView? = null

    // status
    var layout: TtsCoverParams? = null
        private set

    /**
     * Run by ccm.closePage when set. If it is null, the bridge call still reports success.
     */
    var closeAction: Runnable? = null

    /**
     * Passed unchanged into every status push. Nothing in this class assigns it.
     */
    var playerParams: LynxSize? = null

    // text params
    private var width: Int = 0
    private var height: Int = 0
    private var minSize: Int = 0
    private var maxSize: Int = 0
    private var lineHeightMultiple: Float = 0f

    /**
     * Registered bridge methods are left on the view; only the field and the observers are
     * cleared.
     */
    fun detachLynxView() {
        this.lynxView = null
        stopObservingItemChanges()
    }

    fun attachLynxView(lynxView: CCMJalbeTixView) {
        // Must be set before registerActions, which reads the field and registers nothing when it
        // is null.
        this.lynxView = lynxView
        registerActions()
        // observeForever delivers a LiveData's current value at once if it has one, so an existing
        // item change can attach the item observers immediately.
        observeItemChanges()
    }

    private fun registerActions() {
        val lynxView = this.lynxView
        if (lynxView == null) {
            BearLogger.warnTagged(TAG, "[$instanceId] registerTtsActionListener, lynxView is null")
            return
        }

        // Unlike the other handlers, this one runs on the calling thread, not via UiHandler.
        lynxView.registerMethod("ccm.closePage", (object : XCoreBridgeMethod() {
            private val methodName = "ccm.closePage"

            override fun getName() = methodName

            override fun handle(
                params: XReadableMap,
                callback: XBridgeMethod.Callback,
                platformType: XBridgePlatformType
            ) {
                closeAction?.run()
                onSuccess(callback, LinkedHashMap(), "")
            }

        }))
        lynxView.registerMethod("ccm.doc.fetchPlayList", (object : XCoreBridgeMethod() {
            private val methodName = "ccm.doc.fetchPlayList"

            override fun getName() = methodName

            override fun handle(
                params: XReadableMap,
                callback: XBridgeMethod.Callback,
                platformType: XBridgePlatformType
            ) {
                // When the map result is null, the reply falls back to an empty map. After
                // replying, a status push follows so the view receives playback state together
                // with the list.
                UiHandler.runOnUiThread {
                    val playlistMap = TtsDalraRen.generatePlaylistParams(
                        repository
                    ).toMap()
                    var result: MutableMap<String, Any>? = null
                    try {
                        result = playlistMap as? MutableMap<String, Any>
                    } catch (e: Exception) {
                        BearLogger.exceptionTagged(TAG, "registerTtsMethods, convert TtsLynxPlaylistParams to map error:", e)
                    }
                    onSuccess(callback, result ?: LinkedHashMap(), "")

                    updatePlayerStatus()
                }
            }
        }))
        lynxView.registerMethod("ccm.doc.playerAction", (object : XCoreBridgeMethod() {
            private val methodName = "ccm.doc.playerAction"

            override fun getName() = methodName

            override fun handle(
                map: XReadableMap,
                callback: XBridgeMethod.Callback,
                platformType: XBridgePlatformType
            ) {
                UiHandler.runOnUiThread {
                    // Receives the raw parameter map unchanged. The reply is success regardless of
                    // what dispatch does.
                    TtsDalraRen.dispatchPlayerAction(
                        context, repository, map.toMap()
                    )
                    onSuccess(callback, LinkedHashMap(), "")
                }
            }
        }))
        lynxView.registerMethod("ccm.doc.seekDidFinish", (object : XCoreBridgeMethod() {
            private val methodName = "ccm.doc.seekDidFinish"

            override fun getName() = methodName

            override fun handle(
                map: XReadableMap,
                callback: XBridgeMethod.Callback,
                platformType: XBridgePlatformType
            ) {
                UiHandler.runOnUiThread {
                    // The reply is deferred to the result callback. On failure it sends the
                    // numeric code and the error message, using an empty string when the message
                    // is null.
                    TtsDalraRen.dispatchSeekAction(
                        repository, map.toMap(),
                        object : TtsResultCallback {
                            override fun onTtsResult(ttsResult: TtsResult) {
                                if (ttsResult.isSuccess) {
                                    onSuccess(callback, LinkedHashMap(), "")
                                } else {
                                    onFailure(
                                        callback,
                                        ttsResult.code.getCodeNum(),
                                        ttsResult.errorMessage ?: "",
                                        LinkedHashMap()
                                    )
                                }
                            }

                        }
                    )
                }
            }
        }))
        lynxView.registerMethod("ccm.doc.getFontSize", (object : XCoreBridgeMethod() {
            private val methodName = "ccm.doc.getFontSize"

            override fun getName() = methodName

            override fun handle(
                map: XReadableMap,
                callback: XBridgeMethod.Callback,
                platformType: XBridgePlatformType
            ) {
                UiHandler.runOnUiThread {
                    // The text argument is read from the map. All five sizing values replace the
                    // stored ones on every call.
                    storeTextParams(
                        map.getString("text"),
                        map.getInt("width"),
                        map.getInt("height"),
                        map.getInt("minSize"),
                        map.getInt("maxSize"),
                        map.getDouble("lineHeightMultiple").toFloat()
                    )

                    // The layout is rebuilt first and then pushed, so the status event and the
                    // reply both reflect the new sizes.
                    createLayout()
                    updatePlayerStatus()

                    val result = HashMap<String, Any>().apply {
                        // Falls back to 0 when no layout has been produced.
                        putToHashMap("size", layout?.titleFontSize ?: 0)
                    }
                    onSuccess(callback, result, "")
                }
            }
        }))

        lynxView.registerMethod("ccm.impactFeedback", ImpactFeedbackMethod())
    }

    /**
     * CCM的impactFeedback实现类
     */
    class ImpactFeedbackMethod : XCoreBridgeMethod() {
        private val methodName = "ccm.impactFeedback"
        override fun getName(): String {
            return methodName
        }

        override fun handle(
            map: XReadableMap,
            callback: XBridgeMethod.Callback,
            platformType: XBridgePlatformType
        ) {
            UiHandler.runOnUiThread {
                TtsDalraRen.dispatchVibrateAction(
                    map.toMap()
                )
                onSuccess(callback, LinkedHashMap(), "")
            }
        }

    }

    /**
     * Only repository-level LiveData are observed here. Per-item observers are attached later by
     * itemChangeObserver.
     */
    private fun observeItemChanges() {
        BearLogger.infoTagged(TAG, "[$instanceId] startItemChangeObserver.")
        repository.itemChanges.observeForever(itemChangeObserver)
        repository.playListLive.observeForever(itemListObserver)
        repository.currentItemLive.observeForever(itemUpdateObserver)
    }

    /**
     * A null item is logged as an error and skipped. Otherwise all six observers are added to that
     * one item.
     */
    private fun observeItem(itemVM: TtsService2?) {
        if (itemVM == null) {
            BearLogger.errorTagged(TAG, "[$instanceId] startItemObserver, itemVM is null.")
            return
        }

        itemVM.currentItemInfo.observeForever(itemInfoObserver)
        itemVM.playerState.observeForever(ttsStateObserver)
        itemVM.position.observeForever(progressObserver)
        itemVM.volume.observeForever(speedObserver)
        itemVM.duration.observeForever(durationObserver)
        itemVM.progress.observeForever(playableRangeObserver)
    }

    /**
     * Per-item observers are removed from the current item and also from every playlist item,
     * which covers an item that stopped being current while still observed. Removing an observer
     * that is not registered does nothing.
     */
    private fun stopObservingItemChanges() {
        BearLogger.infoTagged(TAG, "[$instanceId] stopItemChangeObserver.")
        repository.itemChanges.removeObserver(itemChangeObserver)
        repository.playListLive.removeObserver(itemListObserver)
        repository.currentItemLive.removeObserver(itemUpdateObserver)

        stopObservingItem(repository.getCurrentItem())
        repository.playListLive.value?.forEach { stopObservingItem(it) }
    }

    private fun stopObservingItem(itemVM: TtsService2?) {
        if (itemVM == null) {
            BearLogger.errorTagged(TAG, "[$instanceId] stopItemObserver, itemVM is null.")
            return
        }

        itemVM.currentItemInfo.removeObserver(itemInfoObserver)
        itemVM.playerState.removeObserver(ttsStateObserver)
        itemVM.position.removeObserver(progressObserver)
        itemVM.volume.removeObserver(speedObserver)
        itemVM.duration.removeObserver(durationObserver)
        itemVM.progress.removeObserver(playableRangeObserver)
    }

    /**
     * Values are stored as given, with no range or ordering checks between minSize and maxSize.
     */
    private fun storeTextParams(
        text: String?,
        width: Int,
        height: Int,
        minSize: Int,
        maxSize: Int,
        lineHeightMultiple: Float
    ) {
        this.width = width
        this.height = height
        this.minSize = minSize
        this.maxSize = maxSize
        this.lineHeightMultiple = lineHeightMultiple
    }

    /**
     * The layout is recomputed from the repository's current state and the stored sizes, and it
     * replaces the previous layout each time.
     */
    private fun createLayout() {
        val coverParams = TtsDalraRen.generateCoverParams(
            repository, width, height, minSize, maxSize, lineHeightMultiple
        )
        this.layout = coverParams
    }

    /**
     * Combines the repository state, playerParams and the current layout. The result is serialized
     * to one JSON string sent as a single-element list.
     */
    private fun updatePlayerStatus() {
        val lynxView = this.lynxView
        if (lynxView == null) {
            BearLogger.warnTagged(TAG, "[$instanceId] updateLynxView, lynxView is null.")
            return
        }

        val statusWrapper = TtsDalraRen.generatePlayerParams(
            repository, playerParams, layout
        )
        val statusParams = statusWrapper.toJson()

        lynxView.sendEvent("update_player_status", listOf(statusParams.toString()))
    }

    /**
     * The playlist JSON is rebuilt from the repository on every call, so each push carries the
     * full list.
     */
    private fun updatePlayList() {
        val lynxView = this.lynxView
        if (lynxView == null) {
            BearLogger.warnTagged(TAG, "[$instanceId] updateLynxView, lynxView is null.")
            return
        }

        val playListWrapper = TtsDalraRen.generatePlaylistParams(repository)
        val playListParams = playListWrapper.toJson()
        lynxView.sendEvent("update_play_list", listOf(playListParams.toString()))
    }

    /**
     * Progress is built only from the repository; it does not depend on the layout or
     * playerParams.
     */
    private fun updateLynxProgress() {
        val lynxView = this.lynxView
        if (lynxView == null) {
            BearLogger.warnTagged(TAG, "[$instanceId] updateLynxProgress, lynxView is null.")
            return
        }

        val progressWrapper = TtsDalraRen.generateProgressParams(repository)
        val progressParams = progressWrapper.toJson()
        lynxView.sendEvent("update_progress", listOf(progressParams.toString()))
    }

    companion object {
        /**
         * Log tag shared by every message from this class; instanceId separates the instances.
         */
        private const val TAG = "TtsLynxViewModel"
    }

}
