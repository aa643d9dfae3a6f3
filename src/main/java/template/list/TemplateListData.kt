/*
 * Holds one page of templates and flattens it into display rows: a header, then either the
 * templates or one empty placeholder.
 */
package template.list

import com.bytedance.ee.bear.templates.data.TemplateV4
import params.ParamsBase

class TemplateListData(
    val text: CharSequence = "",
    var hasMore: Boolean = false,
    val templates: MutableList<TemplateV4> = mutableListOf(),
    val categoryId: Long = -1L,
    var enabled: Boolean = true,
    val templateMap: HashMap<String, TemplateV4> = hashMapOf(),
    val templatesByType: HashMap<Int, List<TemplateV4>> = hashMapOf()
) : ParamsBase() {
    companion object

    fun toItems(): MutableList<TemplateItem> {
        val data = mutableListOf<TemplateItem>()
        data.add(HeadTemplateItem(text))
        // With no templates, one empty item follows the header, so the result always has at least
        // two rows.
        if (templates.isEmpty()) {
            data.add(EmptyTemplateItem())
        } else {
            data.addAll(templates)
        }
        return data
    }

    /**
     * Returns every constructor property in declaration order.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(text, hasMore, templates, categoryId, enabled, templateMap, templatesByType)
    }
}
