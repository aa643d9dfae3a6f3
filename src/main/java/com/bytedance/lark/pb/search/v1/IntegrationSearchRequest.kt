/*
 * Keeps a search's parameters immutable once built. Builder gathers them through chained setters
 * that return the same builder, and build() hands the builder to the private constructor, which
 * copies each current value. Any value never set stays null.
 */
package com.bytedance.lark.pb.search.v1

/** A search as it was asked: the query, where its results ended, its scene, session and impression id. */
class IntegrationSearchRequest private constructor(b: Builder) {
    val query: String? = b.query
    val end: Int? = b.end
    val scene: Scene.Type? = b.scene
    val session: String? = b.session
    val imprId: String? = b.imprId

    class Builder {
        var query: String? = null
        var end: Int? = null
        var scene: Scene.Type? = null
        var session: String? = null
        var imprId: String? = null

        fun query(value: String?) = apply { query = value }
        fun end(value: Int?) = apply { end = value }
        fun scene(value: Scene.Type?) = apply { scene = value }
        fun session(value: String?) = apply { session = value }
        fun imprId(value: String?) = apply { imprId = value }

        fun build() = IntegrationSearchRequest(this)
    }
}
