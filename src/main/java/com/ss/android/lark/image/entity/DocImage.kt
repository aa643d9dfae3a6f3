/*
 * Describes a doc image by its token; a null token prints as doc:null.
 */
package com.ss.android.lark.image.entity

/** A document's image to load, by its file token. */
class DocImage(val token: String?) {
    override fun toString(): String = "doc:$token"
}
