/*
 * Immutable tag parameters, with an integer type and three nullable strings.
 */
package template.params

data class TemplateTagParams(
    val type: Int,
    val token: String?,
    val name: String?,
    val openDoc: Boolean,
    val newCustomFg: String?
)
