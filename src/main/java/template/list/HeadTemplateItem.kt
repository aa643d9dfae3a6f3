/*
 * Header list row holding its title text, with the head-card ordinal as its show type.
 */
package template.list

import com.bytedance.ee.bear.templates.TemplateShowCardType

/**
 * 头部模板标题
 */
open class HeadTemplateItem(
    val text: CharSequence
) : TemplateItem() {
    override fun getTemplateShowType(): Int {
        return TemplateShowCardType.SHOW_CARD_TYPE_HEAD.ordinal
    }
}
