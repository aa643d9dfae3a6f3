/*
 * Describes what a permission request is about; subclasses add chat or unified-operation fields to
 * it.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

import app.docs2.DocType2

/** What a permission request is about: the file's token, its type, its business domain and the operation it was asked for. */
open class BaseEntity(
    val token: String?,
    val type: DocType2?,
    val domain: BizDomain?,
    val operate: String?
) {
    /**
     * The token is left out of this text.
     */
    override fun toString(): String = "BaseEntity(type=$type, domain=$domain, operate=$operate)"
}
