/*
 * Analytics parameter holding the given value, keyed is_anonymous by default.
 */
package statistics.params

import analytics.HitPointParam

class AnonymousParam(override val value: String, override val key: String = "is_anonymous") : HitPointParam
