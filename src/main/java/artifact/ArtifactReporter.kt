package artifact

import com.valreria.platform.service.EventReporter
import org.json.JSONArray
import org.json.JSONObject

/** The events of the artifact (mini-app building) input: each goes to [EventReporter] with its params. */
object ArtifactReporter {
    /** The input came into sight ([visible]) or went out of it. */
    @JvmStatic
    fun reportInputVisibilityChange(visible: Boolean, conversationType: String?) {
        EventReporter.reportEvent(
            "ai_code_input_visibility_change",
            JSONObject().put("is_visible", if (visible) 1 else 0).put("conversation_type", conversationType ?: ""),
        )
    }

    /** The input was pulled up for a skill (the keyboard showed) from the template clicked ([templateClickEvent]). */
    @JvmStatic
    fun reportSkillPullInput(
        templateClickEvent: String,
        enterMethod: String?,
        previousPage: String?,
        conversationType: String?,
        templateId: String,
        templateTitle: String,
        templateVersion: String,
        skillType: String,
        skillName: String,
    ) {
        EventReporter.reportEvent(
            "skill_pull_input",
            JSONObject()
                .put("template_click_event", templateClickEvent)
                .put("enter_method", enterMethod ?: "")
                .put("previous_page", previousPage ?: "")
                .put("conversation_type", conversationType ?: "")
                .put("template_id", templateId)
                .put("template_title", templateTitle)
                .put("template_version", templateVersion)
                .put("skill_type", skillType)
                .put("skill_name", skillName),
        )
    }

    /** An input was sent as request [requestId], with its text, picture keys and template. */
    @JvmStatic
    fun reportArtifactInputSend(
        content: String?,
        requestId: String,
        imageKeys: List<String>?,
        templateId: String?,
        templateVersion: String?,
        requestResult: Boolean,
        conversationType: String?,
    ) {
        EventReporter.reportEvent(
            "ai_code_input_send",
            JSONObject()
                .put("content_length", content?.length ?: 0)
                .put("request_id", requestId)
                .put("image_keys", JSONArray(imageKeys ?: emptyList<String>()))
                .put("template_id", templateId ?: "")
                .put("template_version", templateVersion ?: "")
                .put("request_result", if (requestResult) 1 else 0)
                .put("conversation_type", conversationType ?: ""),
        )
    }
}
