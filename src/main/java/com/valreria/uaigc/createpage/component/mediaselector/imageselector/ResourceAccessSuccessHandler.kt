/*
 * Finishes a successful resource upload for the image selector. It first discards stale results,
 * then shows a preview, clears the pending fields and publishes a Filled state built from the
 * upload result. After that it notifies listeners of the image change, reports success and logs a
 * perf event.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import attachment.AttachmentUiState
import com.valreria.evdanix.actionbar.model.ImageUploadInfo
import com.valreria.evdanix.actionbar.model.MediaAttachment
import com.valreria.evdanix.resource.access.ResourceArtifact
import com.valreria.evdanix.resource.access.ResourceSource
import com.valreria.uaigc.helper.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.attachment.picker.SelectorData
import app.attachment.picker.SelectorState
import app.creation.tracking.PagePerfReporter
import app.upload.ResourceUploadResult

internal class ResourceAccessSuccessHandler(
    private val uploadJob: ResourceArtifact?,
    private val localPath: String,
    private val component: ImageSelectorComponent,
    private val uploadResult: ResourceUploadResult
) {

    suspend fun handle() {
        val isResourceAccessEnabled = ServiceLocator.isFeatureEnabled()
        
        // Prefers the file path from the artifact when its input is a LocalFileSource; in every
        // other case it falls back to the constructor's localPath.
        val filePathFromResource = (uploadJob?.resourceInput as? ResourceSource.LocalFileSource)?.filePath
            ?: localPath
        
        if (component.getLocalPath() == null) {
            return
        }

        // The result is dropped when the selection has moved to another path, or when the feature
        // is off and the UI is no longer in Uploading, so an old upload cannot overwrite a newer
        // state.
        if (component.getLocalPath() != localPath || (!isResourceAccessEnabled && component.selectorViewOf.curState.value !is AttachmentUiState.Uploading)) {
            return
        }

        val currentBitmap = component.selectorViewOf.curBitmap
        // The bitmap already on screen is reused; only when there is none and the path is
        // non-empty is one decoded on the IO dispatcher, and the result may still be null.
        val bitmapToShow = currentBitmap ?: filePathFromResource.takeIf { it.isNotEmpty() }?.let { path ->
            withContext(Dispatchers.IO) {
                DisplayBitmapLoader(component, path).load()
            }
        }

        component.previewHelper.showCompressedPreview(bitmapToShow)

        // The pending path, id and name are cleared before the Filled state is published.
        component.setPendingPath(null)
        component.setPendingId(null)
        component.setPendingName(null)

        // The risk-check flag is true only when the artifact metadata holds the exact string
        // "true" under "face_detected".
        component.getUiStateFlow().value = SelectorState.Filled(
            SelectorData.ImageSelectorData(
                mediaAttachment = MediaAttachment(
                    localPreviewPath = null,
                    tosKey = uploadResult.tosKey,
                    imageUploadInfo = uploadResult.imageResult.let {
                        // A missing image result gives a 0 x 0 size rather than a null.
                        ImageUploadInfo(
                            width = it?.width ?: 0.toLong(),
                            height = it?.height ?: 0.toLong()
                        )
                    },
                    localOriginPath = filePathFromResource,
                    attachmentTag = component.getAttachmentTag(),
                    xFileId = uploadResult.resourceId,
                    sourceText = component.getSourceText()
                ),
                isRiskCheckError = uploadJob?.metadata?.get("face_detected") == "true"
            )
        )

        component.notifyImageChanged()

        // Success is reported only after the new state is set and listeners have been told the
        // image changed.
        component.handleUploadState(isSuccess = true, null)

        PagePerfReporter.reportEvent("creation_page/album_upload", "0")
    }
}
