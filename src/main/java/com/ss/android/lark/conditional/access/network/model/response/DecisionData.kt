package com.ss.android.lark.conditional.access.network.model.response

/** A decision of the security policy: the actions it asks the client to take. */
class DecisionData {

    /** One action: its name and its parameters. */
    class Action(val name: String?, val params: Map<String, Any?>)
}
