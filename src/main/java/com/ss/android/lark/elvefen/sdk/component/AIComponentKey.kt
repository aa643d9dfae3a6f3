/*
 * String constants that name components; one key exists, for the wiki mask.
 */
package com.ss.android.lark.elvefen.sdk.component

/** The keys of the AI page's components. */
object AIComponentKey {
    const val HOMEPAGE_WIKI_MASK = "homepage_wiki_mask"
}
