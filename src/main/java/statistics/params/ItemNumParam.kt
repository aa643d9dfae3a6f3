/*
 * Analytics parameter holding the given value, keyed item_num by default.
 */
package statistics.params

import analytics.HitPointParam

class ItemNumParam(override val value: String, override val key: String = "item_num"): HitPointParam
