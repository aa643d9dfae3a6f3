package com.ss.android.lark.export.entity.preview

import com.ss.android.lark.tangram.base.props.Props

/** The props of a preview card's plain elements (layouts and containers), which carry nothing of their own. */
open class BaseProperty : Props()
