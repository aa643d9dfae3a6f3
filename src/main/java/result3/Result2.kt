/*
 * Common sealed parent of the Success and Failure outcomes.
 */
package result3

sealed class Result<out T>
