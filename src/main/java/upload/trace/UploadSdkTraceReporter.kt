/*
 * Tracks each upload's timing and context in memory and reports every stage as an
 * "upload_sdk_stage" event through EventReporter. startSession stores a TraceSession under a
 * resolved upload id and emits "upload_start". markStageStart and endStage time named stages, and
 * endUpload emits "upload_total" and then clears all state for that id. Session fields such as
 * chain, scene, instant flags, transform policy and file sizes are merged into every payload, and
 * sizes passed in extra are kept for later stages. A given param must resolve to the same id on
 * every call so that all the maps line up.
 */
package upload.trace

import android.os.SystemClock
import app.upload.ResourceUploadParam
import upload.errorCodeOf
import com.valreria.evdanix.upload.instant.ImageInstantUploadPolicyId
import com.valreria.platform.model.upload.ResourceUploadError
import com.valreria.platform.service.EventReporter
import com.valreria.utils.logger.FLogger
import org.json.JSONObject
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Upload SDK stage reporter via EventReporter only.
 */
object UploadSdkTraceReporter {
    /**
     * Per-upload context, treated as immutable: every update replaces the map entry with a copy().
     */
    private data class TraceSession(
        val uploadId: String,
        val startElapsedMs: Long,
        val chain: String,
        val uploadScene: String?,
        val instantEnabled: Boolean,
        val instantChainEnabled: Boolean,
        val policyId: ImageInstantUploadPolicyId? = null,
        val sourceFileSize: Long? = null,
        val uploadFileSize: Long? = null
    )

    /**
     * Keyed by upload id; an entry lives from startSession until clearSession.
     */
    private val sessions = ConcurrentHashMap<String, TraceSession>()
    /**
     * Keyed by joinKey's "uploadId#stage"; the value is the stage's elapsed start time in ms.
     */
    private val stageStartTimes = ConcurrentHashMap<String, Long>()
    /**
     * Keyed by the param's identity hash; holds the random id used when the param carries no
     * identifier.
     */
    private val fallbackIds = ConcurrentHashMap<Int, String>()
    // Uploads that ended while "fallback_register" was still running; cleared when that stage ends.
    private val fallbackSessions = Collections.newSetFromMap(
        ConcurrentHashMap<String, Boolean>()
    )

    fun startSession(
        param: ResourceUploadParam,
        uploadScene: String?,
        chain: String,
        instantEnabled: Boolean?,
        instantChainEnabled: Boolean?
    ) {
        val uploadId = resolveUploadId(param)
        sessions[uploadId] = TraceSession(
            uploadId = uploadId,
            startElapsedMs = nowMs(),
            chain = chain,
            uploadScene = uploadScene,
            instantEnabled = instantEnabled == true,
            instantChainEnabled = instantChainEnabled == true
        )
        /**
         * The duration is 0 because this event marks the moment the session begins.
         */
        reportStage(param, "upload_start", "success", durationMs = 0L)
    }

    fun markStageStart(param: ResourceUploadParam, stage: String) {
        // Marking the same stage again overwrites the earlier start, so only the latest start is
        // timed.
        stageStartTimes[buildStageKey(param, stage)] = nowMs()
    }

    fun endStage(
        param: ResourceUploadParam,
        stage: String,
        status: String,
        error: ResourceUploadError? = null,
        extra: Map<String, Any?> = emptyMap()
    ) {
        val uploadId = resolveUploadId(param)
        // Removing the start time means a stage is timed only once. Without a prior markStageStart
        // the duration is null, and duration_ms is left out of the payload.
        val startMs = stageStartTimes.remove(joinKey(uploadId, stage))
        val duration = startMs?.let { nowMs() - it }
        reportStage(param, stage, status, durationMs = duration, error = error, extra = extra)

        // remove returns true only when endUpload deferred cleanup, so ending the fallback stage
        // finishes that cleanup.
        if (stage == "fallback_register" && fallbackSessions.remove(uploadId)) {
            clearSession(uploadId, param)
        }
    }

    fun updateTransformPolicy(
        param: ResourceUploadParam,
        policy: ImageInstantUploadPolicyId
    ) {
        val uploadId = resolveUploadId(param)
        // With no session the policy is dropped, so startSession must come first.
        val session = sessions[uploadId] ?: return
        sessions[uploadId] = session.copy(policyId = policy)
    }

    fun endUpload(
        param: ResourceUploadParam,
        status: String,
        error: ResourceUploadError? = null,
        extra: Map<String, Any?> = emptyMap()
    ) {
        val uploadId = resolveUploadId(param)
        val session = sessions[uploadId]
        // This is null when startSession never ran, so the total duration is omitted.
        val duration = session?.let { nowMs() - it.startElapsedMs }
        reportStage(
            param,
            "upload_total",
            status,
            durationMs = duration,
            error = error,
            extra = extra
        )
        // "fallback_register" is still open, so the session is kept and the later endStage still
        // carries its fields; that endStage clears it.
        if (stageStartTimes.containsKey(joinKey(uploadId, "fallback_register"))) {
            fallbackSessions.add(uploadId)
            return
        }
        clearSession(uploadId, param)
    }

    fun reportStage(
        param: ResourceUploadParam,
        stage: String,
        status: String,
        durationMs: Long? = null,
        error: ResourceUploadError? = null,
        extra: Map<String, Any?> = emptyMap()
    ) {
        try {
            val uploadId = resolveUploadId(param)
            // Only Long values count here. An Int such as 1024 is neither merged nor bucketed,
            // although the extra loop still writes it.
            val extraFileSize = extra["file_size"] as? Long
            val extraUploadFileSize = extra["upload_file_size"] as? Long
            val existingSession = sessions[uploadId]
            val mergedSession = existingSession?.let { current ->
                val updated = current.copy(
                    sourceFileSize = extraFileSize ?: current.sourceFileSize,
                    uploadFileSize = extraUploadFileSize ?: current.uploadFileSize
                )
                // The map is written back only when a size actually changed.
                if (updated != current) {
                    sessions[uploadId] = updated
                }
                updated
            }
            val payload = JSONObject()
            payload.putIfNotNull("upload_id", uploadId)
            payload.putIfNotNull("stage", stage)
            payload.putIfNotNull("status", status)
            payload.putIfNotNull("duration_ms", durationMs)
            // "unknown" is used when there is no session for this id.
            payload.putIfNotNull("chain", mergedSession?.chain ?: "unknown")
            payload.putIfNotNull("data_type", param.dataType.type)
            payload.putIfNotNull("biz_scene", param.scene)
            payload.putIfNotNull("upload_scene", mergedSession?.uploadScene)
            payload.putIfNotNull("resource_center_enabled", param.resourceUploadParam.resourceCenterEnabled)
            payload.putIfNotNull("instant_enabled", mergedSession?.instantEnabled)
            payload.putIfNotNull("instant_chain_enabled", mergedSession?.instantChainEnabled)
            mergedSession?.policyId?.let { policy ->
                payload.putIfNotNull("transform_policy_id", policy.key)
                payload.putIfNotNull("policy_family", policy.family)
                payload.putIfNotNull("policy_digest", policy.digest)
                payload.putIfNotNull("policy_schema_version", policy.schemaVersion)
            }
            if (error != null) {
                payload.putIfNotNull("error_code", error.code.errorCodeOf())
                // The message is cut to its first 200 characters.
                payload.putIfNotNull("error_msg", error.msg.take(200))
            }
            // Extra entries can overwrite any field set above that has the same key. file_size and
            // upload_file_size are written again below whenever a Long value exists.
            extra.forEach { (key, value) -> payload.putIfNotNull(key, value) }
            val fileSize = extraFileSize ?: mergedSession?.sourceFileSize
            val uploadFileSize = extraUploadFileSize ?: mergedSession?.uploadFileSize
            payload.putIfNotNull("file_size", fileSize)
            payload.putIfNotNull("upload_file_size", uploadFileSize)
            // For example, 3,145,728 bytes (3 MiB) is at least 1,048,576 but below 5,242,880, so
            // its bucket is "1m_5m".
            fileSize?.let { payload.putIfNotNull("file_size_bucket", sizeBucket(it)) }
            uploadFileSize?.let {
                payload.putIfNotNull("upload_file_size_bucket", sizeBucket(it))
            }
            EventReporter.reportEvent("upload_sdk_stage", payload)
        } catch (t: Throwable) {
            FLogger.e(
                "UploadSdkTraceReporter",
                "[reportStage] failed, stage=$stage, status=$status, error=$t"
            )
        }
    }

    // Prefers the uploader id, then the file entity id, else a random id kept per param instance.
    private fun resolveUploadId(param: ResourceUploadParam): String {
        val fromUploader = param.uploaderIdentifier
        if (!fromUploader.isNullOrEmpty()) {
            return fromUploader
        }
        val fromEntity = param.resourceUploadParam.uplinkFileEntity?.fileIdentifier
        if (!fromEntity.isNullOrEmpty()) {
            return fromEntity
        }
        // Keying by identity hash gives the same param instance the same UUID across calls until
        // clearSession removes it.
        val key = System.identityHashCode(param)
        return fallbackIds.getOrPut(key) { UUID.randomUUID().toString() }
    }

    private fun sizeBucket(size: Long): String {
        return when {
            // The limits are binary units and each upper bound is exclusive, so exactly 102,400
            // bytes falls in "100k_1m".
            size < 100 * 1024 -> "0_100k"
            size < 1024 * 1024 -> "100k_1m"
            size < 5 * 1024 * 1024 -> "1m_5m"
            size < 10 * 1024 * 1024 -> "5m_10m"
            size < 50 * 1024 * 1024 -> "10m_50m"
            else -> "50m_plus"
        }
    }

    private fun buildStageKey(param: ResourceUploadParam, stage: String): String {
        return joinKey(resolveUploadId(param), stage)
    }

    private fun joinKey(uploadId: String, stage: String): String {
        return "$uploadId#$stage"
    }

    private fun isSessionKey(uploadId: String, key: String): Boolean {
        // The trailing '#' stops id "a" from matching keys that belong to id "ab".
        return key.startsWith("$uploadId#")
    }

    private fun clearSession(uploadId: String, param: ResourceUploadParam) {
        sessions.remove(uploadId)
        // This removes only this param instance's fallback UUID, if it has one.
        fallbackIds.remove(System.identityHashCode(param))
        fallbackSessions.remove(uploadId)
        // This drops timings for stages that were marked but never ended.
        stageStartTimes.keys.removeAll { isSessionKey(uploadId, it) }
    }

    /**
     * elapsedRealtime is monotonic, so durations are not affected by wall-clock changes.
     */
    private fun nowMs(): Long = SystemClock.elapsedRealtime()

    private fun JSONObject.putIfNotNull(key: String, value: Any?) {
        // Skipping nulls leaves absent values out of the payload entirely.
        if (value != null) {
            put(key, value)
        }
    }
}
