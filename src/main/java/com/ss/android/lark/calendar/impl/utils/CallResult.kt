/*
 * Nothing fills the unused side, so through covariance Success(x) fits a CallResult of any error
 * type.
 */
package com.ss.android.lark.calendar.impl.utils

/** The outcome of an SDK call: its data, or its error. */
sealed class CallResult<out T, out E> {
    data class Success<T>(val data: T) : CallResult<T, Nothing>()

    data class Failure<E>(val error: E) : CallResult<Nothing, E>()
}
