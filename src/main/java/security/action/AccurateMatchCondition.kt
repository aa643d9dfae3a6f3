/*
 * Matches only when the compared value equals the given value.
 */
package security.action

import com.ss.android.lark.conditional.access.traffic.handler.MatchRegulate

class AccurateMatchCondition<T>(value: T) : MatchCondition<T>(value, MatchRegulate.ACCURATE)
