/*
 * Engine failures map to code 108 for a missing value and 102 for any other runtime failure, and
 * stat counts only evaluations that return a result.
 */
package com.bytedance.lark.policy.utils

import com.bytedance.lark.policy.calculate.exception.ExprCalculateException
import data.map.MapValueSource
import expr.ExprEngine
import policy.evaluation.EvalMetrics

/** Runs an expression on the local engine, timing it into stat; a failure becomes an ExprCalculateException. */
object ExprEngineUtils {
    @Throws(ExprCalculateException::class)
    fun evaluateExpression(engine: ExprEngine, expression: String, source: MapValueSource, uuid: String, stat: EvalMetrics?): Any? {
        val startNs = System.nanoTime()
        val result = try {
            engine.evaluate(expression, source)
        } catch (e: NoSuchElementException) {
            throw ExprCalculateException(expression, 108, e.message ?: "missing value")
        } catch (e: RuntimeException) {
            Logger.error("ExprEngineUtils", "evaluate error, uuid:$uuid, error:${e.message}")
            throw ExprCalculateException(expression, 102, e.message ?: e.toString())
        }
        // Reached only on success; the same elapsed time feeds both the exec cost and the total
        // cost.
        if (stat != null) {
            val costNs = System.nanoTime() - startNs
            stat.incrementCount()
            stat.addExecCost(costNs)
            stat.addTotalCost(costNs)
        }
        return result
    }
}
