/*
 * Pairs a SandwichRect with the call type that produced it, for bindData.
 */
package sandwich

import com.ss.android.lark.officewebview.platform.sandwich.SandwichRectCallType

class SandwichRectEvent(val state: SandwichRect, val type: SandwichRectCallType)
