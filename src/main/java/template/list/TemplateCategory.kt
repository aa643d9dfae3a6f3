/*
 * Template category value object built on ParamsBase.
 */
package template.list

import params.ParamsBase

class TemplateCategory(
    val categoryId: Long = -1L,
    private val categoryKey: String = "",
    val name: String = ""
) : ParamsBase() {
    /**
     * Includes the private categoryKey alongside the id and name.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(categoryId, categoryKey, name)
    }
}
