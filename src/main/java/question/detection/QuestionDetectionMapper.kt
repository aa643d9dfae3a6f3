/*
 * Converts the raw detection reply into QuestionDetectionResponse, copying most fields as they are
 * but keeping only the first box group and image group.
 */
package question.detection

fun toResult(response: GetQuestionDetectionPiecesResponse): QuestionDetectionResponse {
    // Null stays null; null entries are dropped, so [3, null, 5] gives [3, 5].
    val centralBoxIndexList = response.centralBoxIndexList?.filterNotNull()
    // Keeps only the first group's items without nulls, so [[p, null, q], [r]] gives [p, q]; a
    // missing list or group gives an empty list.
    val questionBoxes = response.questionBoxes?.filterNotNull()
        ?.firstOrNull()
        ?.items
        ?.filterNotNull()
        ?: ArrayList()
    // Rewrapping means the result always holds exactly one group, even if it is empty.
    val mappedQuestionBoxes = listOf(questionBoxes)
    // Uses the same first-group rule as the boxes.
    val questionImages = response.questionImages?.filterNotNull()
        ?.firstOrNull()
        ?.items
        ?.filterNotNull()
        ?: ArrayList()
    val mappedQuestionImages = listOf(questionImages)
    return QuestionDetectionResponse(
        traceId = response.traceId,
        rpcCode = response.rpcCode,
        elapsedTime = response.elapsedTime,
        questionBoxes = mappedQuestionBoxes,
        questionImages = mappedQuestionImages,
        centralBoxIndexList = centralBoxIndexList,
        imageOrientation = response.imageOrientation,
        handWrittenRemovalBase64 = response.handWrittenRemovalBase64,
        imageDewarpBase64 = response.imageDewarpBase64,
        detectionId = response.detectionId,
        statusInfo = response.statusInfo,
        eduExtraParam = response.eduExtraParam
    )
}
