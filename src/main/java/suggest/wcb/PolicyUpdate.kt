package suggest.wcb

import com.valreria.suggest.impl.wcb.policy.WcbComponents

/** What a `WcbPolicyHolder.updatePolicy` did. */
internal sealed class PolicyUpdate {
    /** No policy serves [key]; the current one stays. */
    data class NoPolicy(val key: WcbPolicyKey) : PolicyUpdate()

    /** The first policy was set. */
    data class First(val policy: WcbComponents) : PolicyUpdate()

    /** The policy of the same key was set again. */
    data class SameKey(val policy: WcbComponents) : PolicyUpdate()

    /** [old] was replaced by [policy] of another key. */
    data class Replaced(val old: WcbComponents, val policy: WcbComponents) : PolicyUpdate()
}
