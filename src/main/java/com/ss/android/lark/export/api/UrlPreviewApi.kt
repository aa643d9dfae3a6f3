/*
 * Lookup only: a null result means no factory is known for that engine type.
 */
package com.ss.android.lark.export.api

import com.ss.android.lark.export.CardComponentAdapter
import com.ss.android.lark.export.engine.EngineProperty

/** The URL preview service: the component factory of each card engine registered with it. */
interface UrlPreviewApi {
    fun getCardEngineComponentFactory(engineType: EngineProperty.EngineType): CardComponentAdapter<*>?
}
