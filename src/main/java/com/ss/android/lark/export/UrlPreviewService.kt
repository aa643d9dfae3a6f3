/*
 * Keeps one factory per engine type in a concurrent map, so registration and lookup may run on
 * different threads. Registering a type again replaces its factory, and an unregistered type
 * yields null.
 */
package com.ss.android.lark.export

import com.ss.android.lark.export.api.UrlPreviewApi
import com.ss.android.lark.export.engine.EngineProperty
import java.util.concurrent.ConcurrentHashMap

/** The program's URL preview service: card engine factories by the engine type they were registered under. */
class UrlPreviewService : UrlPreviewApi {
    private val engineFactories = ConcurrentHashMap<EngineProperty.EngineType, CardComponentAdapter<*>>()

    fun registerCardEngineComponentFactory(engineType: EngineProperty.EngineType, factory: CardComponentAdapter<*>) {
        engineFactories[engineType] = factory
    }

    override fun getCardEngineComponentFactory(engineType: EngineProperty.EngineType): CardComponentAdapter<*>? =
        engineFactories[engineType]
}
