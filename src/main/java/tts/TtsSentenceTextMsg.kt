/*
 * Gson model of a TTS sentence message carrying optional text, a task id and section context
 * results, each null when absent.
 */
package tts

import com.google.gson.annotations.SerializedName

data class TtsSentenceTextMsg(
    @SerializedName("section_context_results")
    val sectionContextResults: SectionContextResults? = null,

    @SerializedName("tts_task_id")
    val ttsTaskId: String? = null,

    @SerializedName("text")
    val text: String? = null,
)
