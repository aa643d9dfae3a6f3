/*
 * Republishes the engine's UNIVERSAL_CARD type under this parser's CardEngineType; @JvmField makes
 * it a plain static field for Java.
 */
package com.ss.android.lark.export.parser

import com.ss.android.lark.export.engine.EngineProperty

/** The parser of a URL card's render router, with the card engine types under the names it gives them. */
object ModelParserRenderRouterEntity {
    object CardEngineType {
        @JvmField
        val UNIVERSAL_CARD = EngineProperty.EngineType.UNIVERSAL_CARD
    }
}
