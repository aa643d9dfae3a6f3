/*
 * Base list row type whose subclasses override the show type, which defaults to 0.
 */
package template.list

open class TemplateItem {

    open fun getTemplateShowType(): Int {
        return 0
    }
}
