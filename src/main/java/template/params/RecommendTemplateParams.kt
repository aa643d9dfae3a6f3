/*
 * Immutable parameter bundle for recommended templates. Only the last two fields are non-null
 * strings.
 */
package template.params

data class RecommendTemplateParams(
    val parentToken: String?,
    val module: String?,
    val subModule: String?,
    val isFolder: Boolean,
    val isFromEmpty: Boolean,
    val showTitleBg: Boolean,
    val createSelectResultJson: String,
    val spaceId: String
)
