/*
 * Nests whole SearchResult lists inside a section, and a SearchResult can carry a SectionMeta
 * through ResultMeta, so sections and results can contain each other.
 */
package com.ss.android.lark.pb.usearch

import com.ss.android.lark.pb.section.SectionFooter
import com.ss.android.lark.pb.section.SectionHeader

/** A section of results: id, header, footer, items and extras (JSON). */
class SectionMeta private constructor(b: Builder) {
    val id: String? = b.id
    val header: SectionHeader? = b.header
    val footer: SectionFooter? = b.footer
    /**
     * Unlike SearchResult's lists, this one has no default: if unset it stays null, so check it
     * before iterating; a given list is kept by reference.
     */
    val items: List<SearchResult>? = b.items
    val extras: String? = b.extras

    class Builder {
        var id: String? = null
        fun id(id: String?) = apply { this.id = id }
        var header: SectionHeader? = null
        fun header(header: SectionHeader?) = apply { this.header = header }
        var footer: SectionFooter? = null
        fun footer(footer: SectionFooter?) = apply { this.footer = footer }
        var items: List<SearchResult>? = null
        fun items(items: List<SearchResult>?) = apply { this.items = items }
        var extras: String? = null
        fun extras(extras: String?) = apply { this.extras = extras }

        fun build() = SectionMeta(this)
    }
}
