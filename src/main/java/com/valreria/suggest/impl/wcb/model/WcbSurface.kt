/*
 * Names the two conversation surfaces a suggestion policy can be tied to.
 */
package com.valreria.suggest.impl.wcb.model

/** The conversation surface that suggestions show on. */
enum class WcbSurface {
    MAIN_CONVERSATION,
    NEW_CONVERSATION,
}
