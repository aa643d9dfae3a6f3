/*
 * Turns a preview's card entity into CardData, and then into a CardContext for rendering.
 * createCardContext relies on toCardData to decide whether there is a card. It pairs the result
 * with a new UrlCardBizContext and a UrlCardDependencyImpl that wraps the preview view.
 */
package com.ss.android.lark.url.card

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.lark.pb.basic.v1.ElnoVexEntity
import com.norriren.component.card.protocol.CardContext
import com.norriren.component.card.protocol.CardData
import com.ss.android.lark.evbevex.trace.OPTrace
import com.ss.android.lark.url.card.action.UrlCardBizContext
import preview.config2.URLPreviewView

/** Turns the server's universal card of a URL preview into what the card renders from. */
object UrlCardConverter {

    /** The card's data, or null when the entity names no card. */
    @JvmStatic
    fun toCardData(entity: ElnoVexEntity): CardData? {
        // A null or empty id means no card; any other id passes, whatever its version or body.
        if (entity.id.isNullOrEmpty()) return null
        // A missing version or body becomes an empty string, so CardData never gets null for them.
        return CardData(entity.id, entity.version.orEmpty(), entity.json_body.orEmpty())
    }

    /**
     * The context the card of [entity] renders in, answering to the preview [dependency] (the chat
     * and message it shows in are the preview's content and parent ids); null when there is no card.
     */
    @JvmStatic
    fun createCardContext(
        context: Context,
        fragment: Fragment?,
        isWideCard: Boolean,
        trace: OPTrace,
        entity: ElnoVexEntity,
        scene: String,
        sourceId: String,
        bizType: String,
        dependency: URLPreviewView
    ): CardContext? {
        val cardData = toCardData(entity) ?: return null
        // The arguments are positional: contentId becomes chatId and parentId becomes msgId. Each
        // call makes a new context whose local store starts empty.
        val bizContext = UrlCardBizContext(dependency.params.contentId, dependency.params.parentId)
        return CardContext(
            context, fragment, isWideCard, trace, cardData, scene, sourceId, bizType,
            UrlCardDependencyImpl(dependency, bizContext)
        )
    }
}
