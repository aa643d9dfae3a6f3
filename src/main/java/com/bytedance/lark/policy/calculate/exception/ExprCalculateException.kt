package com.bytedance.lark.policy.calculate.exception

/** An expression that could not be evaluated: the expression, the engine's code and message. */
class ExprCalculateException(val expression: String, code: Int, msg: String) :
    PolicyDecisionException(code, "$msg, expression: $expression")
