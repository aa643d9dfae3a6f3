/*
 * Builds a snapshot through its nested Builder: the chained setters fill the builder, then build()
 * copies each value once into the snapshot. Builder defaults are an empty wikiToken, zero for
 * objType, sortId and wikiNodeType, and null strings, so any field left unset keeps those values.
 * After building, the space, wiki token and origin fields stay writable, while the parent, object,
 * sort, title and node-type fields are fixed; parentNodeToken always starts null.
 */
package com.bytedance.ee.bear.contract.route.parcelable

/**
 * A wiki node as the offline sync knows it: where it sits (space, parent) and the document it
 * shows. [parentNodeToken] is set once the node's parent is found in the cached tree.
 */
class WikiSnapshot private constructor(builder: Builder) {
    var spaceId: String? = builder.spaceId
    var originSpaceId: String? = builder.originSpaceId
    var wikiToken: String = builder.wikiToken
    var originWikiToken: String? = builder.originWikiToken
    val parentWikiToken: String? = builder.parentWikiToken
    val objToken: String? = builder.objToken
    val objType: Int = builder.objType
    val sortId: Double = builder.sortId
    val title: String? = builder.title
    val wikiNodeType: Int = builder.wikiNodeType
    var parentNodeToken: String? = null

    class Builder {
        internal var spaceId: String? = null
        internal var originSpaceId: String? = null
        internal var wikiToken: String = ""
        internal var originWikiToken: String? = null
        internal var parentWikiToken: String? = null
        internal var objToken: String? = null
        internal var objType: Int = 0
        internal var sortId: Double = 0.0
        internal var title: String? = null
        internal var wikiNodeType: Int = 0

        /**
         * Each setter returns the same builder, so calls chain, and a later call for one field
         * overwrites an earlier one.
         */
        fun spaceId(value: String?) = apply { spaceId = value }
        fun originSpaceId(value: String?) = apply { originSpaceId = value }
        fun wikiToken(value: String) = apply { wikiToken = value }
        fun originWikiToken(value: String?) = apply { originWikiToken = value }
        fun parentWikiToken(value: String?) = apply { parentWikiToken = value }
        fun objToken(value: String?) = apply { objToken = value }
        fun objType(value: Int) = apply { objType = value }
        fun sortId(value: Double) = apply { sortId = value }
        fun title(value: String?) = apply { title = value }
        fun wikiNodeType(value: Int) = apply { wikiNodeType = value }
        fun build() = WikiSnapshot(this)
    }
}
