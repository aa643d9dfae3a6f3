/*
 * Parameters are built one by one and joined with plus into a chain, and toJson flattens the chain
 * into one JSON object for the event.
 */
package analytics

import org.json.JSONObject

/**
 * One analytics parameter: a key and its value. plus joins parameters into one set; toJson writes
 * every key and value of the set.
 */
interface HitPointParam {
    val key: String
    val value: String

    fun plus(other: HitPointParam): HitPointParam = JoinedHitPointParam(this, other)

    fun toJson(): JSONObject = JSONObject().put(key, value)
}

/**
 * Two parameter sets as one; keys and value are the first's, the second's keys win in toJson.
 */
private class JoinedHitPointParam(
    private val first: HitPointParam,
    private val second: HitPointParam,
) : HitPointParam {
    override val key: String get() = first.key
    override val value: String get() = first.value

    override fun toJson(): JSONObject {
        val json = first.toJson()
        val more = second.toJson()
        // Keys are copied one at a time, so a later key overwrites an earlier one: {click: a} plus
        // {click: b} gives {click: b}. A chain such as (a+b)+c flattens recursively because the
        // first part's toJson is itself a joined one.
        for (name in more.keys()) {
            json.put(name, more.get(name))
        }
        return json
    }
}
