/*
 * Bridges the gallery picker to an attachment-input child fragment that an input service provider
 * creates. setupInjectInput builds that child with a string map of options, attaches it and then
 * calls bindFragment, which waits until the child's view exists before onInputReady stores it as
 * the input callback. bindSelectionSync observes the gallery selection. Each change is compared
 * with selectedUris and sent through syncSelectionToAttachment, or kept in pendingSelection until
 * the input is ready. InputCallbacks sends input events back to the view models, the media
 * selector fragment and the camera callback. onDestroyView resets every flag so that setup and
 * binding can run again for the next view.
 */
package photopicker.inject

import android.app.Activity
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valreria.evdanix.chat.component.bottom.attachment.AttachmentSnapshotConverter
import com.valreria.camera.api.IInputServiceProvider
import com.valreria.photopicker.v2.impl.MediaGalleryLogger
import com.valreria.photopicker.v2.impl.MediaSelectorFragment
import com.valreria.photopicker.v2.impl.viewmodel.MediaGalleryLiveDataViewModel
import com.valreria.photopicker.v2.impl.viewmodel.MediaPickerViewModel
import com.valreria.platform.model.preview.AttachmentSnapshot
import com.valreria.utils.setDebouncedClickAction
import com.valreria.utils.setGone
import com.valreria.utils.setVisible
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import app.attachment.filter.AttachmentFilterProvider
import app.chat.attachment.AttachmentAction
import app.chat.attachment.AttachmentInputCallback
import app.chat.attachment.AlbumGroupInputSnapshot
import app.chat.attachment.AlbumInputView
import app.chat.attachment.AlbumPanelHost
import app.chat.attachment.AlbumUploadRegistry
import app.chat.attachment.BackPressHandler
import app.chat.attachment.DefaultAlbumCallback
import app.chat.attachment.WeakFragmentRef
import app.fragmentcontext.FragmentVContext
import app.photopicker.grid.MediaItemState
import album.preload.ReferenceCounter
import ai.botinfo.BotTrackParams
import ai.botinfo.Releasable
import photopicker.databinding.GalleryBinding
import org.json.JSONArray

/** 管理注入输入态的 member 状态和输入服务桥接 */
class InjectInputCoordinator(
    private val hostFragment: Fragment,
    private val binding: GalleryBinding,
    private val viewModel: MediaPickerViewModel?,
    private val mediaViewModel: MediaGalleryLiveDataViewModel,
    private val suggestedActionProvider: String?,
    private val onCameraCapture: (List<String>) -> Unit
) : BackPressHandler {

    private val logTag = "InjectInputCoordinator"

    /**
     * The child fragment seen as AttachmentInputCallback. Only onInputReady sets it and
     * onDestroyView clears it, and getInputSession depends on it.
     */
    private var injectInput: AttachmentInputCallback? = null
    /**
     * The baseline of URIs last pushed to the input. Every added or removed diff is computed
     * against this set.
     */
    private var selectedUris = emptySet<Uri>()
    /**
     * True when the restored initial selection is non-empty. The first usable selection snapshot
     * is then taken as the baseline instead of being sent to the input.
     */
    private var pendingInitialRestore = false
    /**
     * The latest selection that arrived before the input was ready. onInputReady either adopts it
     * as the baseline or replays it.
     */
    private var pendingSelection: Set<Uri>? = null
    /**
     * setupDone and selectionSyncBound make setup and binding run once per view, and onDestroyView
     * resets both.
     */
    private var setupDone = false
    private var selectionSyncBound = false

    private var inputReady = false

    /**
     * Kotlin lazy caches the result even when it is null, so the service is looked up once and
     * kept across onDestroyView.
     */
    private val lazyInputService = lazy { createInputService() }

    private fun getInputService(): AlbumPanelHost? = lazyInputService.value

    /**
     * Order matters here. injectInput must be set first, because the shared ref's readiness check
     * goes through getInputSession. When the ref reports ready, the pending selection becomes the
     * baseline and is cleared, so the replay at the end of this method does nothing.
     */
    private fun onInputReady(input: AttachmentInputCallback) {
        MediaGalleryLogger.logInfo(logTag, "onInjectInputReady")
        injectInput = input
        inputReady = true
        FragmentVContext.getVContext(hostFragment).get(WeakFragmentRef::class.java)?.apply {
            setReady(fragment != null && getInputSession() != null)
            if (getReady()) {
                pendingSelection?.let { selectedUris = it }
                pendingSelection = null
            }
            MediaGalleryLogger.logInfo(logTag,"[quickAlbumSharedInput] inputReady=${getReady()}")
        }
        // Send is enabled only while the bottom sheet is STATE_EXPANDED. A null viewModel or an
        // empty state gives false.
        val hideMaskHandler = viewModel?.bottomSheetOnStateChanged?.value == BottomSheetBehavior.STATE_EXPANDED
        input.setSendEnabled(hideMaskHandler)
        pendingSelection?.let {
            pendingSelection = null
            syncSelectionToAttachment(it)
        }
    }

    /**
     * Returns null when no IInputServiceProvider is registered. The InputCallbacks instance
     * receives every event from the created service.
     */
    private fun createInputService(): AlbumPanelHost? {
        return ServiceManager.get()
            .getService(IInputServiceProvider::class.java)
            ?.createInjectToPhotoPickerService(InputCallbacks())
    }

    /**
     * Returns null when injectInput is null or is not a Fragment. Otherwise the session is looked
     * up in that fragment's VContext.
     */
    private fun getInputSession(): AlbumInputView? {
        val vc = FragmentVContext.getVContext(injectInput as? Fragment ?: return null)
        return vc.find(AlbumInputView::class.java)
    }

    private var childCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null
    private var childFragmentManager: FragmentManager? = null

    /**
     * Only one registration exists at a time. recursive=false means that only direct children of
     * hostFragment are reported.
     */
    private fun registerChildCallbacks(child: Fragment) {
        unregisterChildCallbacks()
        val host = hostFragment.childFragmentManager
        val callbacks = ViewCreatedCallbacks(child, this)
        host.registerFragmentLifecycleCallbacks(callbacks, false)
        childCallbacks = callbacks
        childFragmentManager = host
    }

    /**
     * Does nothing when no callbacks are registered.
     */
    private fun unregisterChildCallbacks() {
        val callbacks = childCallbacks ?: return
        childFragmentManager?.unregisterFragmentLifecycleCallbacks(callbacks)
        childCallbacks = null
        childFragmentManager = null
    }

    private class ViewCreatedCallbacks(
        private val expectedChild: Fragment,
        private val owner: InjectInputCoordinator
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * This runs for every child view that hostFragment creates. The identity check skips the
         * others, and unregistering after the first match makes onInputReady run once per
         * registration.
         */
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            if (f !== expectedChild) return
            val callback = f as? AttachmentInputCallback
            if (callback == null) return
            owner.onInputReady(callback)
            owner.unregisterChildCallbacks()
        }
    }

    /**
     * When the host is added, the child is committed at once with state loss allowed. Otherwise
     * the code waits for the view lifecycle's ON_START. The observer removes itself on that first
     * ON_START whether or not it added the child, and the isAdded checks prevent a double add.
     */
    private fun attachChildFragment(fragment: Fragment, containerId: Int) {
        if (hostFragment.isAdded) {
            hostFragment.childFragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
        } else {
            hostFragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START) {
                        if (hostFragment.isAdded && !fragment.isAdded) {
                            hostFragment.childFragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
                        }
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    /**
     * Fragments that are not an AttachmentInputCallback are ignored. An already-created view means
     * the input is ready now; otherwise readiness waits for onFragmentViewCreated.
     */
    private fun bindFragment(fragment: Fragment) {
        val cb = fragment as? AttachmentInputCallback ?: return
        if (fragment.isAdded && fragment.view != null) {
            onInputReady(cb)
        } else {
            registerChildCallbacks(fragment)
        }
    }

    /**
     * Selected items are mapped to their item.index URIs. While the initial restore is incomplete,
     * each snapshot is dropped rather than stored. The first snapshot after the restore only sets
     * the baseline. The added and removed lists here are used for logging only. Example: baseline
     * {a,b} and next {b,c} give added [c] and removed [a].
     */
    private fun onSelectionChanged(snapshot: Set<MediaItemState>) {
        val nextSelectedUris = snapshot.mapTo(mutableSetOf()) { it.item.index }
        if (pendingInitialRestore) {
            if (!mediaViewModel.isInitialSelectionRestoreCompleted()) {
                MediaGalleryLogger.logInfo(logTag, "bindSelectionSync waiting for initial selection restore")
                return
            }
            pendingInitialRestore = false
            selectedUris = nextSelectedUris
            MediaGalleryLogger.logInfo(logTag, "bindSelectionSync accepted initial baselineCount=${nextSelectedUris.size}")
            return
        }
        val addedUris = nextSelectedUris.filterNot { it in selectedUris }
        val removedUris = selectedUris.filterNot { it in nextSelectedUris }
        MediaGalleryLogger.logInfo(logTag, "bindSelectionSync: addedCount=${addedUris.size}, removedCount=${removedUris.size}")

        // onInputReady sets inputReady and injectInput together, so this branch syncs only after
        // the input is bound.
        if (inputReady && injectInput != null) {
            syncSelectionToAttachment(nextSelectedUris)
        } else {
            MediaGalleryLogger.logInfo(logTag, "bindSelectionSync pendingCount=${nextSelectedUris.size}")
            pendingSelection = nextSelectedUris
        }
    }

    /**
     * Walks up the parent chain to the first fragment with the live-input-owner flag. That
     * fragment's WeakFragmentRef must still hold a fragment, or the sheet is closed before
     * setupDone is set, so a later call can try again. The walk runs on every call, even after
     * setup is done.
     */
    fun setupInjectInput() {
        MediaGalleryLogger.logInfo(logTag, "setupIfNeeded")
        var current: Fragment? = hostFragment
        while (current != null) {
            if (current.arguments?.getBoolean("quick_album_requires_live_input_owner") == true) {
                val ref = FragmentVContext.getVContext(current).get(WeakFragmentRef::class.java)
                if (ref == null || ref.fragment == null) {
                    MediaGalleryLogger.logInfo(logTag, "quick album input owner unavailable; closing restored child")
                    viewModel?.closeBottomSheet()
                    return
                }
                // Copies the owner's ref into the host's VContext, so onInputReady and
                // onDestroyView update the same readiness flag.
                FragmentVContext.getVContext(hostFragment).put(ref, WeakFragmentRef::class.java)
                break
            }
            current = current.parentFragment
        }

        if (setupDone) {
            MediaGalleryLogger.logInfo(logTag, "setupIfNeeded hasSetupInjectInput")
            return
        }
        setupDone = true

        // When there is no bot info, each tracking value falls back to an empty string.
        BotTrackParams.getBotInfo().let {
            val botId = it?.botId.orEmpty()
            val clickFrom = it?.clickFrom.orEmpty()
            val convId = it?.conversationId.orEmpty()

            // With no service, no child is created, but the touch-outside wiring below is still
            // installed.
            val inputService = getInputService()
            if (inputService != null) {
                val shouldApplyAlbumBeautyInput = true
                // Every value is a string. Optional keys are added only when their source is
                // non-null, and booleans are passed as their toString text.
                val extra = buildMap {
                    put("conversation_id", convId)
                    put("click_from", clickFrom)
                    put("current_page", "album")
                    put("enter_method", "album")
                    put("bot_id", botId)
                    suggestedActionProvider?.let { put("suggested_action_provider", it) }
                    mediaViewModel.uiConfig.injectInputInitialText()?.let {
                        put("inject_input_initial_text", it)
                    }
                    mediaViewModel.uiConfig.injectInputInitialAttachmentSnapshotId()?.let {
                        put("inject_input_initial_attachment_snapshot_id", it)
                    }
                    put("inject_input_initial_source_node_id", mediaViewModel.uiConfig.injectInputInitialSourceNodeId())
                    put("inject_input_mobile_preview_host_enabled", mediaViewModel.uiConfig.injectInputMobilePreviewHostEnabled().toString())
                    put("inject_input_album_node_id", mediaViewModel.uiConfig.injectInputAlbumNodeId())
                    mediaViewModel.uiConfig.useUnifiedMediaCanvas()?.let {
                        put("USE_UNIFIED_MEDIA_CANVAS", it.toString())
                    }
                    // The upstream node ID is passed only when ReferenceCounter counts it;
                    // otherwise an empty string is sent.
                    put("inject_input_upstream_album_node_id", mediaViewModel.uiConfig.injectInputUpstreamAlbumNodeId().takeIf { ReferenceCounter.isCounted(it) } ?: "")
                    put("inject_input_hide_album_entrance", mediaViewModel.uiConfig.injectInputHideAlbumEntrance().toString())
                    // The initial attachment URIs are sent as a JSON array string, and only when
                    // there is at least one.
                    val localPaths = mediaViewModel.uiConfig.injectInputInitialAttachmentUris()
                    if (localPaths.isNotEmpty()) {
                        put("inject_input_initial_attachment_uris", JSONArray(localPaths).toString())
                    }
                    // The photo-edit flag is forwarded only when the host's arguments set it to
                    // true.
                    if (hostFragment.arguments?.getBoolean("enable_im_photo_edit_component", false) == true) {
                        put("enable_im_photo_edit_component", "true")
                    }
                }
                val fragment = inputService.createAlbumFragment(
                    shouldApplyAlbumBeautyInput,
                    "inject_input_photo_picker",
                    extra
                )
                // commitAllowingStateLoss schedules the add instead of running it now, so
                // bindFragment usually finds no view yet and registers the view-created callbacks.
                fragment?.let {
                    attachChildFragment(it, binding.inputContainer.id)
                    bindFragment(it)
                }
            }
            // The touch-outside overlay is shown and hidden with the input container. Tapping it
            // shows the album again and hides the overlay.
            binding.inputContainer.doOnShow {
                binding.inputViewTouchOutside.setVisible()
            }
            binding.inputContainer.doOnHide {
                binding.inputViewTouchOutside.setGone()
            }
            binding.inputViewTouchOutside.setDebouncedClickAction {
                injectInput?.setAlbumVisible(true)
                binding.inputViewTouchOutside.setGone()
            }
        }
    }

    /**
     * The baseline is seeded from the initial selection URIs. A non-empty seed turns on
     * pendingInitialRestore, so the restored items are not added to the input a second time.
     */
    fun bindSelectionSync(viewLifecycleOwner: LifecycleOwner) {
        if (selectionSyncBound) {
            MediaGalleryLogger.logInfo(logTag, "bindSelectionSync hasBindSelectionSync")
            return
        }
        selectionSyncBound = true
        selectedUris = mediaViewModel.initialSelectionUris().toSet()
        pendingInitialRestore = selectedUris.isNotEmpty()
        mediaViewModel.selectionManager.selectedItemsLiveData().observe(viewLifecycleOwner) { selectedItems ->
            onSelectionChanged(selectedItems)
        }
    }

    /**
     * Before the input is ready, the selection is only stored as pending. After that, plain set
     * differences against the baseline drive the add and remove calls below.
     */
    private fun syncSelectionToAttachment(nextSelectedUris: Set<Uri>) {
        val input = injectInput ?: run {
            pendingSelection = nextSelectedUris
            return
        }

        if (!inputReady) {
            pendingSelection = nextSelectedUris
            return
        }

        val addedUris = nextSelectedUris - selectedUris
        val removedUris = selectedUris - nextSelectedUris
        MediaGalleryLogger.logInfo(logTag, "syncSelectionToAttachment: addedCount=${addedUris.size}, removedCount=${removedUris.size}")
        // When the first item is added to an empty baseline and the input already holds
        // attachments, the input is reset first. Example: baseline {} and next {x} with existing
        // attachments leads to reset(), then addAttachment(x).
        if (mediaViewModel.uiConfig.resetAttachmentsOnFirstSelection() && addedUris.isNotEmpty() && selectedUris.isEmpty()) {
            val currentAttachments = getCurrentAttachments()?.attachments
            if (!currentAttachments.isNullOrEmpty()) input.reset()
        }

        // The original-image flag is read once and applied to every added attachment. A null
        // viewModel counts as unchecked.
        val config = viewModel?.isOriginalImageChecked?.value == true
        addedUris.forEach { input.addAttachment(it, config) }
        // Each removal first tries to remove the matching attachment by its stable id. If that
        // fails, the code falls back to input.onUriPicked(uri).
        removedUris.forEach { uri ->
            val removed = removeAttachmentByUri(uri)
            if (!removed) input.onUriPicked(uri)
        }

        // When camera entry is disabled and the selection goes from non-empty to empty, the input
        // is reset.
        if (!AttachmentFilterProvider.isCameraEntryEnabled() && nextSelectedUris.isEmpty() && selectedUris.isNotEmpty()) {
            input.reset()
        }

        // The baseline is updated last, so every check above compares against the previous
        // selection.
        selectedUris = nextSelectedUris
    }

    /**
     * Consumes the back press only in inject-input mode and only while the input holds
     * attachments.
     */
    override fun onBackPressed(): Boolean {
        return mediaViewModel.isInjectInputMode && injectInput?.hasAttachments() == true
    }

    /**
     * Both the ready flag and a resolvable input session are required.
     */
    fun isReadyForInput(): Boolean = inputReady && getInputSession() != null

    /**
     * Returns false when no session exists. Otherwise it returns the session's commit result.
     */
    fun canAcceptAttachment(snapshot: AlbumGroupInputSnapshot): Boolean {
        return getInputSession()?.commitAlbum(snapshot) == true
    }

    fun getCurrentAttachments(): AlbumGroupInputSnapshot? = getInputSession()?.albumSnapshot

    fun observeAttachments(observer: (List<AttachmentSnapshot>) -> Unit) {
        getInputSession()?.observeAttachments(observer)
    }

    fun observeSelectedAttachments(observer: (List<AttachmentSnapshot>) -> Unit) {
        getInputSession()?.observeSelectedAttachments(observer)
    }

    fun dispatchAttachmentAction(action: AttachmentAction): Boolean {
        return getInputSession()?.applyAttachmentAction(action) == true
    }

    /**
     * Only tells the input that the album closed. The baseline and pending selection are left
     * unchanged.
     */
    fun resetInput() {
        injectInput?.onAlbumClosed()
    }

    /**
     * Follows the same rule as onInputReady: send is enabled only in STATE_EXPANDED.
     */
    fun onSheetStateChanged(state: Int) {
        injectInput?.setSendEnabled(state == BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Clears readiness on the shared ref and resets all state so that setup and selection binding
     * run again. The lazily created service is kept.
     */
    fun onDestroyView() {
        FragmentVContext.getVContext(hostFragment)
            .get(WeakFragmentRef::class.java)
            ?.setReady(false)
        MediaGalleryLogger.logInfo(logTag, "onDestroyView")
        unregisterChildCallbacks()
        injectInput = null
        selectedUris = emptySet()
        pendingInitialRestore = false
        pendingSelection = null
        setupDone = false
        selectionSyncBound = false
        inputReady = false
    }

    /**
     * Changes the baseline without sending anything to the input and drops any pending selection,
     * so a later diff does not repeat this change.
     */
    fun updateSelection(uri: Uri, selected: Boolean) {
        selectedUris = if (selected) selectedUris + uri else selectedUris - uri
        pendingSelection = null
    }

    private inner class InputCallbacks : DefaultAlbumCallback() {

        /**
         * The input was hidden, so the selector footer height drops to 0.
         */
        override fun onViewClick(view: View) {
            MediaGalleryLogger.logInfo(logTag, "onHideInputView")
            setInjectInputFooterHeight(0)
        }

        /**
         * Text is submitted under the input's chat key, and the result is false when no input is
         * bound. The nearest Releasable ancestor fragment is then released. The context chain is
         * checked next: an Activity is tested but not unwrapped further. The submit result is
         * returned either way.
         */
        override fun canSubmitText(text: String): Boolean {
            MediaGalleryLogger.logInfo(logTag, "onSend: contentLength=${text.length}")
            val submitOk = injectInput?.let {
                AlbumUploadRegistry.submitText(it.getChatUniqueKey(), text)
            } ?: false
            var current: Fragment? = hostFragment
            while (current != null) {
                if (current is Releasable) {
                    current.release()
                    break
                }
                current = current.parentFragment
            }
            var ctx = hostFragment.context
            while (ctx != null) {
                (ctx as? Releasable)?.apply { release(); return submitOk }
                ctx = (ctx as? ContextWrapper)?.takeIf { it !is Activity }?.baseContext
            }
            return submitOk
        }

        /**
         * The footer height matches the shown input view, and that height is also passed to the
         * media filter together with the text.
         */
        override fun onViewAction(view: View, text: String) {
            MediaGalleryLogger.logInfo(logTag, "onShowInputView")
            setInjectInputFooterHeight(view.height)
            applyInputText(text, view.height)
        }

        /**
         * An attachment was removed in the input. The URI is deselected in the gallery, and a
         * confirmation carrying false is posted for the removed item.
         */
        override fun onUriSelected(uri: Uri?) {
            MediaGalleryLogger.logInfo(logTag, "onAttachmentDeleted: hasUri=${uri != null}")
            injectInput?.onUriSelected(uri)
            mediaViewModel.removeSelectionByUri(uri) { targetState ->
                viewModel?.selectionMultiConfirmed?.value = listOf(targetState) to false
            }
        }

        /**
         * Captured URIs are passed to the onCameraCapture callback supplied by the constructor.
         */
        override fun onUrisReceived(uris: List<String>) {
            MediaGalleryLogger.logInfo(logTag, "onCameraCaptureSuccess: count=${uris.size}")
            onCameraCapture(uris)
        }
    }

    private fun setInjectInputFooterHeight(height: Int) {
        findMediaSelector()?.setInjectInputFooterHeight(height)
    }

    private fun applyInputText(text: String, panelHeight: Int) {
        findMediaSelector()?.filterMedia(text, panelHeight)
    }

    /**
     * Returns false when camera entry is disabled, when there is no snapshot, or when no
     * attachment's source URI string matches. Otherwise it returns the result of the dispatched
     * removal.
     */
    private fun removeAttachmentByUri(uri: Uri): Boolean {
        if (!AttachmentFilterProvider.isCameraEntryEnabled()) return false
        val attachments = getCurrentAttachments()?.attachments ?: return false
        val target = attachments.firstOrNull {
            AttachmentSnapshotConverter.getSourceMediaUri(it) == uri.toString()
        } ?: return false
        return dispatchAttachmentAction(AttachmentAction.RemoveAttachment(target.stableId, uri.toString()))
    }

    /**
     * Returns null unless the host is added, attached and has a view, so the child fragment
     * manager is read only while a view exists.
     */
    private fun findMediaSelector(): MediaSelectorFragment? {
        if (!hostFragment.isAdded || hostFragment.isDetached || hostFragment.view == null) {
            MediaGalleryLogger.logInfo(logTag, "findMediaSelectorFragment skipped: hostFragment is not available")
            return null
        }
        return hostFragment.childFragmentManager
            .findFragmentById(binding.mediaSelectContainer.id) as? MediaSelectorFragment
    }
}
