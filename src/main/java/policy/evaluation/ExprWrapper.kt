/*
 * Evaluates policy expressions either by a synchronous SdkSender request or by the local
 * ExprEngine, chosen on each call by a settings flag. evaluate first rewrites factor references
 * when asked. On the remote path it converts context fields with toExprValue, records costs into
 * EvalMetrics and maps the reply back through fromExprValue. evaluateBoolean wraps evaluate and
 * turns any non-Boolean result or PolicyDecisionException into a logged, monitored null.
 */
package policy.evaluation

import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.security.v1.ExprValue
import com.bytedance.lark.pb.security.v1.ExprValue.ArrayValue.ArrayValueBuilder
import com.bytedance.lark.pb.security.v1.ExprValue.ExprValueBuilder
import com.bytedance.lark.pb.security.v1.ExprValue.NullValue.NullValueBuilder
import com.bytedance.lark.pb.security.v1.ExpressionEvalRequest.ExpressionEvalRequestBuilder
import com.bytedance.lark.pb.security.v1.ExpressionEvalResponse
import com.bytedance.lark.policy.calculate.exception.ExprCalculateException
import com.bytedance.lark.policy.calculate.exception.PolicyDecisionException
import com.bytedance.lark.policy.manager.FactorManager
import com.bytedance.lark.policy.utils.EventTrace
import com.bytedance.lark.policy.utils.ExprEngineUtils
import com.bytedance.lark.policy.utils.Logger
import com.bytedance.lark.policy.utils.PolicyEngineSettings
import com.ss.android.lark.sdk.SdkSender
import data.map.JsonMapBase
import data.map.MapValueSource
import expr.ExprEngine

/**
 * ExprWrapper 专用于表达式的计算
 */
object ExprWrapper {
    /**
     * Read again on every evaluate call, so a settings change switches engines for the next
     * expression.
     */
    private fun useRemoteEngine(): Boolean {
        return PolicyEngineSettings.isFlagFour
    }

    /**
     * @param expression expr表达式
     * @param context coneext化的json
     * @param uuid 主要用于打印日志
     */
    @Throws(ExprCalculateException::class)
    fun evaluate(expression: String, context: JsonMapBase, uuid: String, stat: EvalMetrics?, withFactors: Boolean): Any? {
        var _expression = expression
        val policyEngineSettings = PolicyEngineSettings
        // Rewriting runs only when settings are enabled and the caller asks for it; groupMap
        // entries are applied in iteration order, each replaceFactors output feeding the next.
        if (policyEngineSettings.isEnabled && withFactors) {
            val m = policyEngineSettings.groupMap
            m.forEach{
                 _expression = FactorManager.replaceFactors(_expression, it.value)
            }
        }
        if (useRemoteEngine()) {
            val startNs = System.nanoTime()

            val requestBuilder = ExpressionEvalRequestBuilder()
            requestBuilder.expression = _expression
            requestBuilder.enable_cache = true
            // Null context fields leave the parameters null; a field value of an unsupported type
            // makes toExprValue throw before anything is sent.
            val parms = context.fields?.let { fields ->
                fields.mapValues { (_, value) -> ExprWrapper.toExprValue(value) }
            }
            requestBuilder.paramters = parms
            val result = SdkSender.syncSendMayError(Command.EXPRESSION_EVAL, requestBuilder, ResponseParser)
            // An error reply throws with the rewritten expression, so stat is not updated for
            // failed calls.
            if (result.error != null) {
                throw  ExprCalculateException(_expression, result.error.code, result.error.debugMsg?:"unknown error")
            }
            val costNs = System.nanoTime() - startNs
            val res = result.data as ExpressionEvalResponse
            // Only this path touches stat directly: count rises by one per successful call and
            // engine becomes "rust"; the measured nanoseconds go through addTotalCost's division,
            // so 3,400,000 ns adds 3400.
            if (stat != null) {
                stat.incrementCount()
                stat.engine = "rust"
                stat.addExecCost(res.exec_cost)
                stat.addParseCost(res.parse_cost)
                stat.addTotalCost(costNs)
            }
            // Miss and null results come back as the strings "miss_value" and "null_value", not as
            // Kotlin null.
            var map = fromExprValue(res.result)
            return map
        } else {
            // Context fields go in as a MapValueSource, an empty map when fields are null, and
            // stat is passed on unchanged.
            return ExprEngineUtils.evaluateExpression(
                ExprEngine,
                _expression,
                MapValueSource(context.fields ?: emptyMap()),
                uuid,
                stat
            )
        }

    }

    /**
     * Returns the result only when evaluate yields a Boolean; otherwise it logs, reports to
     * EventTrace and returns null, which RuleExecutor records as INDETERMINATE. withFactors
     * defaults to false, so factor rewriting must be requested.
     */
    fun evaluateBoolean(expression: String, context: JsonMapBase, uuid: String,
                        stat: EvalMetrics?=null, withFactors: Boolean = false): Boolean?{
        // 1. 执行表达式
        var evaluateResult: Boolean? = null
        try {
            val res = evaluate(expression, context, uuid, stat, withFactors)
            if (res !is Boolean) {
                Logger.error(
                    "ExprWrapper", "evaluate policy error,return INDETERMINATE，uuid:" + uuid
                            + ",error:result is not boolean ,result = " + res
                )
                // Codes: Kotlin null and any other non-Boolean value report 100, "miss_value" 108,
                // "null_value" 101; a long result of 5 reports 100 with "result = 5".
                when (res) {
                    null -> {
                        EventTrace.monitorExprEngineError(100, "result = null", expression)
                    }
                    "miss_value" -> {
                        EventTrace.monitorExprEngineError(108, "result = miss_value", expression)
                    }
                    "null_value" -> {
                        EventTrace.monitorExprEngineError(101, "result = null_value", expression)
                    }
                    else -> {
                        EventTrace.monitorExprEngineError(100, "result = $res", expression)
                    }
                }
            } else {
                evaluateResult = res as Boolean?
            }
        } catch (e: PolicyDecisionException) {
            Logger.error(
                "ExprWrapper",
                "evaluate policy error,return INDETERMINATE，uuid:" + uuid + ",error:" + e.message
            )
            EventTrace.monitorExprEngineError(e.getCode(), e.message?:"", expression)
        }
        return evaluateResult
    }

    /**
     * Null becomes a NullValue after logging, Int widens to long and Float to double, and Lists
     * convert recursively in order; any other type, such as a Map, throws with code 108.
     */
    @Throws(ExprCalculateException::class)
    fun toExprValue(input: Any?): ExprValue {
        val result: ExprValue
        if (input == null) {
            Logger.error("ExprWrapper", "getValueByAny error value is null")
            result = ExprValueBuilder()
                .setNullValue(NullValueBuilder().build())
                .build()
            return result
        }
        if (input is String) {
            result = ExprValueBuilder().setStringValue(input).build()
        } else if (input is Long) {
            result = ExprValueBuilder().setLongValue(input).build()
        } else if (input is Int) {
            result = ExprValueBuilder().setLongValue(input.toLong()).build()
        } else if (input is Float) {
            result = ExprValueBuilder().setDoubleValue(input.toDouble()).build()
        } else if (input is Double) {
            result = ExprValueBuilder().setDoubleValue(input).build()
        } else if (input is Boolean) {
            result = ExprValueBuilder().setBoolValue(input).build()
        } else if (input is List<*>) {
            val values: MutableList<ExprValue> = ArrayList<ExprValue>()
            val size = input.size
            for (i in 0 until size) {
                val temp = toExprValue(input[i])
                values.add(i, temp)
            }
            result = ExprValueBuilder()
                .setArrayValue(ArrayValueBuilder().setValue(values).build())
                .build()
        } else {
            throw ExprCalculateException("unknown", 108, "getValueByAny error，input is unknown type")
        }
        return result
    }

    fun fromExprValue(value: ExprValue): Any? {
        var data: Any? = null
        // The first non-null field wins in this order, so a value with several fields set yields
        // the string before bool, double or long.
        if (value.string_value != null) {
            data = value.string_value
        } else if (value.bool_value != null) {
            data = value.bool_value
        } else if (value.double_value != null) {
            data = value.double_value
        } else if (value.long_value != null) {
            data = value.long_value
        } else if (value.miss_value != null) {
            return "miss_value"
        } else if (value.null_value != null) {
            return "null_value"
        } else if (value.array_value != null) {
            // A null element list leaves the result null; otherwise the output can be shorter than
            // the input, e.g. three elements with an unset middle one give a two-element list.
            if (value.array_value.value != null) {
                val array: MutableList<Any?> = ArrayList()
                val length = value.array_value.value.size
                for (i in 0 until length) {
                    val temp = fromExprValue(value.array_value.value[i])
                    // A null element is skipped.
                    if (temp != null) {
                        array.add(temp)
                    }

                }
                data = array
            }

        } else {
            // A value with no field set is logged and returns Kotlin null.
            Logger.error("ExprWrapper", "getValueFromExprValue error,value is null")
        }
        return data
    }

    private object ResponseParser: SdkSender.IParser<ExpressionEvalResponse> {
        override fun parse(bs: ByteArray): ExpressionEvalResponse {
            val response = ExpressionEvalResponse.ADAPTER.decode(bs)
            return  response
        }
    }
}
