package com.ss.android.lark.tangram.base.props

/**
 * The properties a card component is rendered from; a component renders again only when its new
 * props differ from the ones it shows.
 */
open class Props {
    /** These props would render the same as other. */
    open fun isSame(other: Props?): Boolean = this == other
}
