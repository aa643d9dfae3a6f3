/*
 * Fixes the key, so an implementer supplies only the value, and toJson writes that one pair.
 */
package analytics

/** An analytics parameter naming the page a click leads to; it reports under the key "target". */
interface TargetParams : HitPointParam {
    override val key: String
        get() = "target"
}
