package com.ss.android.lark.conditional.access.traffic

import com.ss.android.lark.conditional.access.network.model.response.DecisionData

/** A security action as the client handles it: the decision's action being taken now. */
class InternalSecurityAction(val currentAction: DecisionData.Action)
