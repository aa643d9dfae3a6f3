/*
 * Keeps the selector's view, preview decoder and bitmap cache together with the picked picture's
 * path, tag, text and upload details. onImageSelected records a pick and moves both the view's
 * state and the page's SelectorState to uploading. The upload's outcome then comes in through
 * onUploadSucceeded or handleUploadState. Template and visibility flows are collected in the given
 * scope by collector objects that act back on this component, so they stop only when that scope
 * ends.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.attachment.picker.SelectorState
import app.upload.ResourceUploadResult
import attachment.AttachmentUiState
import com.ss.android.lark.passport.infra.widget.CommonTitleBar
import com.valreria.evdanix.resource.access.ResourceArtifact
import com.valreria.evdanix.view.actionbar.edit.InstructionPhotoTemplateWrapper
import com.valreria.evdanix.view.actionbar.edit.PhotoTemplateCreation
import com.valreria.uaigc.api.ReviewUgcImageApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The AI creation page's image selector: the picture the user picked (or a template's reference
 * image), its upload and review, and the state the page reads ([getUiStateFlow]): empty,
 * uploading, filled with the uploaded attachment, or failed.
 */
class ImageSelectorComponent(context: Context, private val scope: CoroutineScope) {
    /**
     * Created here and handed to previewHelper, so previews the helper shows land in this same
     * view.
     */
    val selectorViewOf = ImageSelectorView(context)
    val previewHelper = ImagePreviewHelper(selectorViewOf)
    /**
     * Holds decoded image references until release closes them.
     */
    val bitmapCache = SelectorBitmapCache()

    /** Whether the page's preview is on (the title is cleared while the selector hides); null: off. */
    var previewState: PreviewState? = null

    /** The page's layout whose title the selector clears; null before the page is laid out. */
    var chatLayoutHolder: ChatLayoutHolder? = null

    /**
     * Starts Empty, and this class itself only sets Uploading and Failed. getUiStateFlow hands out
     * the mutable flow, so other code can write it as well.
     */
    private val uiStateFlow = MutableStateFlow<SelectorState>(SelectorState.Empty)
    /**
     * Run in the order added, and only when notifyImageChanged is called. onImageSelected does not
     * call them.
     */
    private val imageChangedListeners = mutableListOf<() -> Unit>()
    /**
     * localPath is what retryPreview decodes again. The pending fields can later be overwritten
     * separately through their setters.
     */
    private var localPath: String? = null
    private var pendingPath: String? = null
    private var pendingId: String? = null
    private var pendingName: String? = null
    private var attachmentTag: String? = null
    private var sourceText: String? = null

    /**
     * Readable from outside but changed only through the setters below.
     */
    var needRePush = false
        private set
    var uploadTaskId: String? = null
        private set
    var inputText: String? = null
        private set

    fun getView3(): View = selectorViewOf

    fun getUiStateFlow(): MutableStateFlow<SelectorState> = uiStateFlow

    fun getLocalPath(): String? = localPath

    fun getAttachmentTag(): String? = attachmentTag

    fun getSourceText(): String? = sourceText

    /**
     * A creation with no name gives an empty string, never null.
     */
    fun resolveCreationName(creation: PhotoTemplateCreation): String = creation.getName().orEmpty()

    fun setNeedRePush(needRePush: Boolean) {
        this.needRePush = needRePush
    }

    fun setUploadTaskId(taskId: String) {
        uploadTaskId = taskId
    }

    fun setInputText(text: String) {
        inputText = text
    }

    fun setPendingPath(path: String?) {
        pendingPath = path
    }

    fun setPendingId(id: String?) {
        pendingId = id
    }

    fun setPendingName(name: String?) {
        pendingName = name
    }

    fun addImageChangedListener(listener: () -> Unit) {
        imageChangedListeners += listener
    }

    fun notifyImageChanged() {
        imageChangedListeners.forEach { it() }
    }

    /** The user picked the picture at [path] (its id and name as the picker gave them): its upload starts. */
    fun onImageSelected(path: String, id: String?, name: String?, tag: String?, text: String?) {
        // Every pick overwrites all six fields, so a tag or text from an earlier pick never
        // carries over, and null arguments clear them.
        localPath = path
        pendingPath = path
        pendingId = id
        pendingName = name
        attachmentTag = tag
        sourceText = text
        // Both flows move to uploading together. The view's flow feeds the view, and the
        // component's flow is the one the page reads.
        selectorViewOf.curState.value = AttachmentUiState.Uploading
        uiStateFlow.value = SelectorState.Uploading
    }

    /** The upload of the picture at [path] ended with [result]. */
    fun onUploadSucceeded(artifact: ResourceArtifact?, path: String, result: ResourceUploadResult) {
        // The handler runs in the component's scope, so it never runs, or is cut short, once that
        // scope is cancelled.
        scope.launch { ResourceAccessSuccessHandler(artifact, path, this@ImageSelectorComponent, result).handle() }
    }

    fun handleUploadState(isSuccess: Boolean, error: Throwable?) {
        // On success only the view's state changes, and the page's state stays Uploading here.
        selectorViewOf.curState.value = if (isSuccess) AttachmentUiState.Uploaded else AttachmentUiState.Failed(error)
        if (!isSuccess) uiStateFlow.value = SelectorState.Failed(error)
    }

    /** Follows the photo template picked for the instruction. */
    fun observeTemplate(templates: Flow<InstructionPhotoTemplateWrapper>) {
        // Each call starts another collector, so calling this twice makes two collectors act on
        // the same component.
        scope.launch { templates.collect(CreationStateCollector(this@ImageSelectorComponent)) }
    }

    /** Follows whether the selector is hidden. */
    fun observeHidden(hidden: Flow<Boolean>) {
        scope.launch { hidden.collect(VisibilityCollector(this@ImageSelectorComponent)) }
    }

    /** Shows the image another page passed in (decoded through the image pipeline). */
    suspend fun showPassedRawImage(imageUri: String): Bitmap? =
        PassedRawImageBitmapLoader(imageUri, this).load()?.also { previewHelper.showCompressedPreview(it) }

    /** Shows the picked picture again (after a failed upload). */
    suspend fun retryPreview(): Bitmap? =
        localPath?.let { RetryBitmapLoader(this, it).load() }?.also { previewHelper.showCompressedPreview(it) }

    /** Has the server review the uploaded picture. */
    suspend fun reviewUpload(result: ResourceUploadResult, api: ReviewUgcImageApi): ReviewUgcImageApi.ReviewUgcImageResponse =
        UploadReviewCheck(result).check(api)

    /**
     * Closes every cached image reference. The bitmap the view is currently showing stays set.
     */
    fun release() {
        bitmapCache.clear()
    }

    /**
     * The component's previewState being null also means off, so callers check for null as well as
     * isEnabled.
     */
    class PreviewState(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    class ChatLayoutHolder(val title: CommonTitleBar)
}
