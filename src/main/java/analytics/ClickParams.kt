/*
 * Fixes the key, so an implementer supplies only the value.
 */
package analytics

/** An analytics parameter naming what was clicked; it reports under the key "click". */
interface ClickParams : HitPointParam {
    override val key: String
        get() = "click"
}
