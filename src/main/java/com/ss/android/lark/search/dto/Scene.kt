/*
 * Two scenes a search can be made in.
 */
package com.ss.android.lark.search.dto

/** Where a search is made; its [Type]'s name is the scene's tag in a request. */
class Scene {
    enum class Type {
        SMART_SEARCH,
        SPOTLIGHT
    }
}
