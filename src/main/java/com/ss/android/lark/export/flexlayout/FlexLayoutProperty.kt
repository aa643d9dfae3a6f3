package com.ss.android.lark.export.flexlayout

import com.ss.android.lark.export.entity.preview.BaseProperty

/** The props of a card's flex layout element; its layout comes from its style. */
open class FlexLayoutProperty : BaseProperty()
