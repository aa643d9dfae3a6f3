/*
 * Keeps a preload task's conditions in insertion order and picks out the first one that holds a
 * valid value, passing over Marker2 holders.
 */
package com.ss.android.lark.preload.v2.condition

import core.value.ValueHolder
import marker2.Marker2

/**
 * The conditions a preload task waits on (to trigger, to be interrupted, to be cleaned): observed
 * values, priority observers ([Marker2]) and counters, in the order they were added.
 */
class ConditionSet {
    private val conditions = ArrayList<ValueHolder<*>>()

    /**
     * Returns this set so adds can be chained; a duplicate condition is kept twice.
     */
    fun add(condition: ValueHolder<*>): ConditionSet {
        conditions.add(condition)
        return this
    }

    /**
     * The first condition that carries a value for the task (a priority observer carries its
     * observed data, not the task's, so it is skipped); null when none holds one.
     */
    fun findValueCondition(): ValueHolder<*>? = conditions.firstOrNull { it !is Marker2 && it.isValid }
}
