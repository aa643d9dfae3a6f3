/*
 * Declares a request checker. It evaluates a request map against a versioned policy and validates
 * either service parameters or a rule map, with optional extra expression functions. It also
 * exposes config lookup, handler and rule registration, and listing of names within a group up to
 * a count.
 */
package pridenex

import expr.ExprFunction
import expr.ExprHandler
import pdp.check.CheckConfig
import pdp.check.PdpResult
import validation.ValidationResult

interface RequestValidator {
    fun request(
        request: Map<String, Any?>,
        policy: String,
        policyVersion: Int,
        fields: List<CheckConfig>? = null,
        condition: (() -> Any?)? = null,
    ): PdpResult


    fun validate(
        service: String,
        fields: List<String>,
        params: Map<String, *>,
        rules: Map<String, ExprFunction> = emptyMap(),
    ): ValidationResult

    /**
     * This overload takes a whole rule map instead of a service and field names.
     */
    fun validate(
        rule: Map<String, *>,
        extendFunctions: Map<String, ExprFunction> = emptyMap(),
    ): ValidationResult

    fun getConfig(key: String): Any

    fun registerHandler(handler: ExprHandler<*>)

    fun listNames(
        group: String,
        maxCount: Int,
    ): List<String>

    fun registerRule(rule: ExprFunction)
}
