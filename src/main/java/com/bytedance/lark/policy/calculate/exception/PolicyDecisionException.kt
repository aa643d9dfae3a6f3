/*
 * Base of the policy engine's coded errors; ExprCalculateException passes its engine code here,
 * and getCode reads it back.
 */
package com.bytedance.lark.policy.calculate.exception

/** A policy decision that could not be made, with the code its monitor reports. */
open class PolicyDecisionException(private val errorCode: Int, message: String) : Exception(message) {
    fun getCode(): Int = errorCode
}
