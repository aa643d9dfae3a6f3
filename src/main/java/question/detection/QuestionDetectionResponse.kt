/*
 * Holds the JSON reply of a question detection call for Gson: every property is nullable with a
 * null default, so a key absent from the reply leaves it null instead of failing the parse.
 */
package question.detection

import com.google.gson.annotations.SerializedName
import com.valreria.camera.impl.edulibs.cameraapi.idl.RpcErrorCode

/**
 * Keys mix PascalCase and snake_case, so each annotation must match the wire spelling exactly;
 * homeworkCorrectionEnabled has none and is read from its own property name.
 */
data class QuestionDetectionResponse(
    @SerializedName("TraceId")
    val traceId: String? = null,
    @SerializedName("RpcCode")
    val rpcCode: RpcErrorCode? = null,
    @SerializedName("ElapsedTime")
    val elapsedTime: Int? = null,
    @SerializedName("QuestionBoxes")
    val questionBoxes: List<List<QuestionPoly>>? = null,
    @SerializedName("QuestionImages")
    val questionImages: List<List<String>>? = null,
    @SerializedName("CentralBoxIndexList")
    val centralBoxIndexList: List<Int>? = null,
    @SerializedName("image_orientation")
    val imageOrientation: Int? = null,
    @SerializedName("HandWrittenRemovalBase64")
    val handWrittenRemovalBase64: String? = null,
    @SerializedName("ImageDewarpBase64")
    val imageDewarpBase64: String? = null,
    @SerializedName("detection_id")
    val detectionId: Long? = null,
    @SerializedName("status_info")
    val statusInfo: StatusInfo2? = null,
    @SerializedName("request_id")
    val requestId: String? = null,
    @SerializedName("edu_extra_param")
    val eduExtraParam: String? = null,
    val homeworkCorrectionEnabled: Boolean? = null
)
