/*
 * Reads the lark.search.pinyin gate from FlashFg on every call, with nothing cached, so a changed
 * gate takes effect at once.
 */
package pinyin

import com.ss.android.lark.syvoria.FlashFg

/** Whether a search first matches the keyword locally against names and their pinyin (a delivered gate; off until delivered). */
object PinyinSearchSettings {
    private const val KEY_PINYIN_SEARCH = "lark.search.pinyin"

    @JvmStatic
    fun isPinyinSearchEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_PINYIN_SEARCH)
}
