/*
 * Placeholder list row whose show type is the empty-card ordinal.
 */
package template.list

import com.bytedance.ee.bear.templates.TemplateShowCardType

/**
 * 默认数据
 */
open class EmptyTemplateItem : TemplateItem() {
    override fun getTemplateShowType(): Int {
        return TemplateShowCardType.SHOW_CARD_TYPE_EMPTY.ordinal
    }
}
