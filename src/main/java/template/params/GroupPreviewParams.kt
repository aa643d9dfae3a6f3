/*
 * Immutable value carrying nullable collection, template type and template center source
 * identifiers.
 */
package template.params

data class GroupPreviewParams(
    val collectionId: String?,
    val templateType: String?,
    val templateCenterSource: String?
)
