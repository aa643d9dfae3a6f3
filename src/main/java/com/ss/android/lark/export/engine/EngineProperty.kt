package com.ss.android.lark.export.engine

import com.ss.android.lark.export.entity.preview.BaseProperty

/** What a card engine view is rendered by: its [engineType] and the engine's own data. */
open class EngineProperty(val engineType: EngineType, val data: Any? = null) : BaseProperty() {
    /** The engines a URL card view may be rendered by. */
    enum class EngineType { UNKNOWN, UNIVERSAL_CARD, LYNX, WEB }
}
