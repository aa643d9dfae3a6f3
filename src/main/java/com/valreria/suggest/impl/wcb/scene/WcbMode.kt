/*
 * Names the two assistant modes a suggestion policy can be tied to.
 */
package com.valreria.suggest.impl.wcb.scene

/** The assistant mode that the suggestions serve. */
enum class WcbMode {
    QUICK_EXPERT,
    OFFICE_TASK,
}
