/*
 * Holds the optional inputs for rendering one reference card: message, conversation and bot ids,
 * title, references, queries, loading text, icons and fold or arrow flags; every field defaults to
 * null.
 */
package search.cot

import com.valreria.im.bean.message.Reference
import unnamed.AndroidUnique

data class EvvaLiaViewInput(
    @AndroidUnique val messageId: String? = null,
    val cardPosition: Int? = null,
    val title: String? = null,
    val reference: List<Reference>? = null,
    val queries: List<String>? = null,
    val searchLoadingText: String? = null,
    val stage: Int? = -1,
    val idx: Int? = -1,
    val icon: String? = null,
    val iconDark: String? = null,
    val toolType: String? = null,
    val isFold: Boolean? = null,
    val searchLoadingHide: Boolean? = null,
    val chatType: String? = null,
    val conversationId: String? = null,
    val botId: String? = null,
    val backGroundDrawableRes: Int? = null,
    val hideArrow: Boolean? = null,
    val disableFoldExpandClick: Boolean? = null,
    val directRendFirstFrame: Boolean? = null,
)
