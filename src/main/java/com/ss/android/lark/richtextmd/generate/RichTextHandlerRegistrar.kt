/*
 * The generator calls register once per registrar from its constructor, in argument order, so a
 * later registrar wins for the same class.
 */
package com.ss.android.lark.richtextmd.generate

/** Tells a [RichTextGenerator] which handler makes rich text of each kind of markdown node. */
interface RichTextHandlerRegistrar {
    fun register(generator: RichTextGenerator)
}
