/*
 * Pairs a value with the regulate mode that says how to compare it.
 */
package security.action

import com.ss.android.lark.conditional.access.traffic.handler.MatchRegulate

sealed class MatchCondition<T>(val value: T, val regulate: MatchRegulate) {
}
