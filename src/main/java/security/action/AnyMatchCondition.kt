/*
 * Single shared condition that matches every value, including null.
 */
package security.action

import com.ss.android.lark.conditional.access.traffic.handler.MatchRegulate

object AnyMatchCondition : MatchCondition<Any?>(null, MatchRegulate.ANY)
