/*
 * Single shared condition that matches only when the compared value is null.
 */
package security.action

import com.ss.android.lark.conditional.access.traffic.handler.MatchRegulate

object NoneMatchCondition : MatchCondition<Any?>(null, MatchRegulate.NONE)
