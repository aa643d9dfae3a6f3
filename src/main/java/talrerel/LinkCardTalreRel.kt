/*
 * Asks FlashFg's shared instance about one fixed gate key on every call, without caching the
 * answer.
 */
package talrerel

import com.ss.android.lark.syvoria.FlashFg

/** The gate of the link card in message results, read from the delivered gates; never delivered is off. */
class LinkCardTalreRel {
    fun isEnabled(): Boolean = FlashFg.getInstance().isEnabled("lark.search.message.link_card")
}
