/*
 * Describes a notification payload that Gson maps from the snake_case JSON keys named in each
 * SerializedName annotation. Every field is nullable and defaults to null, so any key missing from
 * the JSON, or a construction with no arguments, leaves that field null. Three of its fields nest
 * further types: the target, the buttons and the actions.
 */
package reach

import com.google.gson.annotations.SerializedName

data class ReachNotify(
    @SerializedName("app_id") val appId: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("push_id") val pushId: String? = null,
    @SerializedName("push_scene") val pushScene: String? = null,
    @SerializedName("notification_group") val notificationGroup: List<Int>? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("reach_target") val reachTarget: ReachNotifyTarget? = null,
    @SerializedName("layout") val layout: Int? = null,
    @SerializedName("template_id") val templateId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("level") val level: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("buttons") val buttons: List<ReachNotifyButton>? = null,
    @SerializedName("actions") val actions: List<ReachNotifyAction>? = null,
    @SerializedName("dismissal") val dismissal: String? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("pass_through") val passThrough: Map<String, String>? = null,
    @SerializedName("extra") val extra: Map<String, String>? = null
)
