/*
 * A single-constant enum naming the kind of component passed with proxied services.
 */
package com.ss.android.lark.ka.alchemy

/** What a channel component hands out: here, abilities (service interfaces). */
enum class ComponentType {
    ABILITY,
}
