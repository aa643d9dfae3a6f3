/*
 * Turns a URL preview entity into a root component: it checks the requested state against the
 * card's states, then hands the entity's render router to a fresh RenderRouterCreator.
 */
package com.ss.android.lark.chat.preview.creator

import android.view.View
import app.tangram.component.Component2
import com.ss.android.lark.export.entity.UrlCardPreviewEntity
import preview.config2.URLPreviewView
import urlpreview.render.RenderRouterCreator

/** Builds a chat's URL card component tree from the card the server sent, in the given preview view. */
class ChatPreviewComponentCreator(
    private val previewView: URLPreviewView,
    private val longClickListener: View.OnLongClickListener?
) {
    /**
     * The card's component tree from its render router; null without a card, or when the card's
     * body has states and [stateId] is none of them.
     */
    fun createFromEntity(entity: UrlCardPreviewEntity?, stateId: String?): Component2? {
        entity ?: return null
        // A card with no states, or an empty map, skips the state check entirely.
        val states = entity.getPreviewBody()?.getStates()
        // For example, with states {open, closed} and stateId "draft", the result is null.
        if (!states.isNullOrEmpty() && !states.containsKey(stateId)) return null
        return RenderRouterCreator(previewView, longClickListener).createRootComponent(entity.getRenderRouterEntity())
    }
}
