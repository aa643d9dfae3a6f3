/*
 * Replaces the factor names one factor at a time in the map's iteration order, so names inside
 * text inserted by an earlier factor are replaced too.
 */
package com.bytedance.lark.policy.manager

/**
 * Factors are named parts of an expression that the settings define for a group: each factor name
 * in the expression is replaced by the factor's own expression, in brackets.
 */
object FactorManager {
    fun replaceFactors(expression: String, factors: Map<String, String>): String {
        var result = expression
        for ((name, value) in factors) {
            // A name matches only where no word character or dot touches it: with a mapped to x >
            // 1, "a && b.a" becomes "(x > 1) && b.a".
            result = result.replace(Regex("(?<![\\w.])" + Regex.escape(name) + "(?![\\w.])"), Regex.escapeReplacement("($value)"))
        }
        return result
    }
}
