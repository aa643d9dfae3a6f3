/*
 * Declares the three fixed scopes, by constant name, that a request can target.
 */
package com.bytedance.ee.bear.document.ai.welrevik

/** Where in a document the assistant is asked for: the whole document, a selection or a block. */
enum class CcmWelreVikScene {
    DOCUMENT,
    SELECTION,
    BLOCK
}
