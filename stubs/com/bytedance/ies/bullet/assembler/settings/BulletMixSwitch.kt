// Stand-in for the web container SDK's switch between its old and new (AnnieX) containers
// (com.bytedance.ies.bullet.assembler.settings): the allow and block lists handed to it, and the
// decision for one schema from them.
package com.bytedance.ies.bullet.assembler.settings

import android.net.Uri

object BulletMixSwitch {
    enum class ContainerType { CARD, POPUP, FULLSCREEN }

    @JvmField var ENABLE_FORCE_RUN_WEBCAST_WITH_SCHEMA: Boolean = false
    @JvmField var GALTAREN_PAGE_ALLOW_LIST: ArrayList<String>? = null
    @JvmField var GALTAREN_PAGE_BLOCK_LIST: ArrayList<String>? = null
    @JvmField var GALTAREN_CARD_ALLOW_LIST: ArrayList<String>? = null
    @JvmField var GALTAREN_CARD_BLOCK_LIST: ArrayList<String>? = null
    @JvmField var GALTAREN_CARD_BID_ALLOW_LIST: ArrayList<String>? = null

    /**
     * Whether the page or card at [uri] runs in the new container: its "url" (or the schema itself)
     * must start with an allowed entry and with no blocked one; a card may also be allowed by its
     * "bid".
     */
    @JvmStatic
    fun enableMixLogic(uri: Uri, type: ContainerType): Boolean {
        val url = uri.getQueryParameter("url") ?: uri.toString()
        val (allow, block) = if (type == ContainerType.CARD) GALTAREN_CARD_ALLOW_LIST to GALTAREN_CARD_BLOCK_LIST
        else GALTAREN_PAGE_ALLOW_LIST to GALTAREN_PAGE_BLOCK_LIST
        if (block.orEmpty().any { url.startsWith(it) }) return false
        if (allow.orEmpty().any { url.startsWith(it) }) return true
        return type == ContainerType.CARD && uri.getQueryParameter("bid") in GALTAREN_CARD_BID_ALLOW_LIST.orEmpty()
    }
}
