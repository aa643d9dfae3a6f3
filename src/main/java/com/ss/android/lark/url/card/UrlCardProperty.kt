/*
 * Caches a link card's card data and entity as a universal-card smart-card engine property and
 * builds its CardContext at most once. getCardContext creates the context on the first call and
 * afterwards returns that same instance. Arguments on later calls, including a different width,
 * are therefore ignored.
 */
package com.ss.android.lark.url.card

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.lark.pb.basic.v1.ElnoVexEntity
import com.norriren.component.card.navigation.ElnoVexLargeScreenAdapt
import com.norriren.component.card.protocol.CardContext
import com.norriren.component.card.protocol.CardData
import com.ss.android.lark.export.engine.smartcard.SmartCardEngineProperty
import com.ss.android.lark.export.parser.ModelParserRenderRouterEntity
import com.ss.android.lark.evbevex.trace.OPTrace
import preview.config2.URLPreviewView

/**
 * 链接卡片数据模型缓存
 */
data class UrlCardProperty(
    val cardData: CardData,
    val pbEntity: ElnoVexEntity
) : SmartCardEngineProperty(ModelParserRenderRouterEntity.CardEngineType.UNIVERSAL_CARD, null) {

    /**
     * It is declared in the body, so it takes no part in the data class equals, hashCode or copy.
     */
    private var cardContext: CardContext? = null

    fun getCardContext(
        context: Context,
        fragment: Fragment?,
        trace: OPTrace,
        dependency: URLPreviewView,
        width: Int
    ): CardContext? {
        if (cardContext == null) {
            // The wide-card choice is made once, from the width given on the first call.
            val isWideCard = ElnoVexLargeScreenAdapt.shouldUseWideCard(context, width)
            cardContext =
                UrlCardConverter.createCardContext(
                    context, fragment, isWideCard, trace,
                    pbEntity, CHAT_SCENE, "", "url_preview", dependency
                )
        }
        return cardContext
    }

    companion object {
        private const val CHAT_SCENE = "im_message"
    }
}
