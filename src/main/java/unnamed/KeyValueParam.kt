/*
 * An analytics parameter pairing a string value with a key that defaults to "medal_id".
 */
package unnamed

import analytics.HitPointParam

class KeyValueParam(override val value: String, override val key: String = "medal_id") : HitPointParam
