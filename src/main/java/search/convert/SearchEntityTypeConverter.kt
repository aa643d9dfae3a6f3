/*
 * Translates the Rust search entity type enum into the server enum by matching each constant to
 * the server constant of the same name.
 */
package search.convert

import com.bytedance.lark.pb.search.v2.SearchEntityType as RustSearchEntityType
import com.ss.android.lark.pb.usearch.SearchEntityType

class SearchEntityTypeConverter {

    /**
     * Each constant is matched one by one rather than by name or ordinal, so a new Rust constant
     * needs its own branch here, or it falls through to UNKNOWN.
     */
    fun convert(type: RustSearchEntityType) = when (type) {
        // For example, DOC maps to DOC and GROUP_CHAT to GROUP_CHAT; only MAX and any unlisted
        // constant end up as UNKNOWN.
        RustSearchEntityType.UNKNOWN -> SearchEntityType.UNKNOWN
        RustSearchEntityType.USER -> SearchEntityType.USER
        RustSearchEntityType.BOT -> SearchEntityType.BOT
        RustSearchEntityType.GROUP_CHAT -> SearchEntityType.GROUP_CHAT
        RustSearchEntityType.CRYPTO_P2P_CHAT -> SearchEntityType.CRYPTO_P2P_CHAT
        RustSearchEntityType.MESSAGE -> SearchEntityType.MESSAGE
        RustSearchEntityType.DOC -> SearchEntityType.DOC
        RustSearchEntityType.WIKI -> SearchEntityType.WIKI
        RustSearchEntityType.APP -> SearchEntityType.APP
        RustSearchEntityType.ONCALL -> SearchEntityType.ONCALL
        RustSearchEntityType.THREAD -> SearchEntityType.THREAD
        RustSearchEntityType.QA_CARD -> SearchEntityType.QA_CARD
        RustSearchEntityType.URL -> SearchEntityType.URL
        RustSearchEntityType.DEPARTMENT -> SearchEntityType.DEPARTMENT
        RustSearchEntityType.PANO -> SearchEntityType.PANO
        RustSearchEntityType.SLASH_COMMAND -> SearchEntityType.SLASH_COMMAND
        RustSearchEntityType.SECTION -> SearchEntityType.SECTION
        RustSearchEntityType.RESOURCE -> SearchEntityType.RESOURCE
        RustSearchEntityType.CUSTOMIZATION -> SearchEntityType.CUSTOMIZATION
        RustSearchEntityType.FACILITY -> SearchEntityType.FACILITY
        RustSearchEntityType.MAIL_CONTACT -> SearchEntityType.MAIL_CONTACT
        RustSearchEntityType.CHAMELEON -> SearchEntityType.CHAMELEON
        RustSearchEntityType.BANNER -> SearchEntityType.BANNER
        RustSearchEntityType.WIKI_SPACE -> SearchEntityType.WIKI_SPACE
        RustSearchEntityType.SHIELD_P2P_CHAT -> SearchEntityType.SHIELD_P2P_CHAT
        RustSearchEntityType.USER_GROUP -> SearchEntityType.USER_GROUP
        RustSearchEntityType.USER_GROUP_ASSIGN -> SearchEntityType.USER_GROUP_ASSIGN
        RustSearchEntityType.MESSAGE_FILE -> SearchEntityType.MESSAGE_FILE
        RustSearchEntityType.CALENDAR_EVENT -> SearchEntityType.CALENDAR_EVENT
        RustSearchEntityType.EMAIL -> SearchEntityType.EMAIL
        RustSearchEntityType.MAIL_USER -> SearchEntityType.MAIL_USER
        RustSearchEntityType.NEW_USER_GROUP -> SearchEntityType.NEW_USER_GROUP
        // MAX has no same-named server counterpart here and is reported as UNKNOWN. The else
        // branch after it does the same for any constant without a branch.
        RustSearchEntityType.MAX -> SearchEntityType.UNKNOWN
        else -> SearchEntityType.UNKNOWN

    }
}
