/*
 * Immutable value of template banner report fields, mixing nullable strings with integer type
 * codes.
 */
package template.params

data class TemplateBannerReportParams(
    val templateToken: String?,
    val name: String?,
    val fileId: String?,
    val fileType: Int,
    val source: String?,
    val templateType: Int,
    val isWiki: Boolean,
    val createFileTyp: Int
)
