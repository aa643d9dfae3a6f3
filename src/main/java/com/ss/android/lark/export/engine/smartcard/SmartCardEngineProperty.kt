package com.ss.android.lark.export.engine.smartcard

import com.ss.android.lark.export.engine.EngineProperty

/** The props of a card view that a card engine renders (UNKNOWN when the card names none). */
open class SmartCardEngineProperty(
    engineType: EngineType = EngineType.UNKNOWN,
    data: Any? = null
) : EngineProperty(engineType, data)
