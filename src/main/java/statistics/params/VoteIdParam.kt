/*
 * Analytics parameter holding the given value, keyed vote_id by default.
 */
package statistics.params

import analytics.HitPointParam

class VoteIdParam(override val value: String, override val key: String = "vote_id"): HitPointParam
