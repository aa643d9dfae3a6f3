/*
 * Declares one suspending review call. It takes the image URL plus two flags, for a creation-page
 * task and a face check, and answers pass or fail with an optional reason.
 */
package com.valreria.uaigc.api

/** The server's review of an image a user uploaded for a creation. */
interface ReviewUgcImageApi {
    data class ReviewUgcImageRequest(val imageUrl: String, val isCreationPageTask: Boolean, val isCheckFace: Boolean)

    /** Whether the image passed, and why not. */
    data class ReviewUgcImageResponse(val passed: Boolean, val reason: String?)

    suspend fun reviewUgcImage(request: ReviewUgcImageRequest): ReviewUgcImageResponse
}
