/*
 * Returns the string resource id for each selector entry's title, read from the wikiv2 R class.
 */
package strings

import com.bytedance.ee.bear.wikiv2.R

/** The titles of the target selector's entries. */
object SelectorStringIds {
    /**
     * JvmStatic lets Java callers skip INSTANCE.
     */
    @JvmStatic
    fun spaceTitleRes(): Int = R.string.selector_space

    @JvmStatic
    fun wikiTitleRes(): Int = R.string.selector_wiki

    @JvmStatic
    fun folderTitleRes(): Int = R.string.selector_folder

    @JvmStatic
    fun copyTitleRes(): Int = R.string.selector_copy
}
