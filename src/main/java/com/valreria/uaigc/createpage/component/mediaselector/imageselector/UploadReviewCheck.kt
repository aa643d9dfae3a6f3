/*
 * Sends the uploaded image's storage key to the image review API as a creation-page task.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import com.valreria.platform.service.FlowSettingsProxy
import com.valreria.uaigc.api.ReviewUgcImageApi
import app.upload.ResourceUploadResult

class UploadReviewCheck(private val uploadResult: ResourceUploadResult) {
    /**
     * Whether faces are checked is read from the current review settings each time check runs.
     */
    suspend fun check(api: ReviewUgcImageApi) =
        api.reviewUgcImage(ReviewUgcImageApi.ReviewUgcImageRequest(
            imageUrl = uploadResult.tosKey,
            isCreationPageTask = true,
            isCheckFace = FlowSettingsProxy.getReviewSettings().isCheckFaceEnabled(),
        ))
}
