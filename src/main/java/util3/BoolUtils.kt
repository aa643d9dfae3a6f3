/*
 * Boolean helpers: pick one of two values, and treat null as not true.
 */
package util3

fun <T> select(condition:Boolean,ifTrue:T,ifFalse:T):T =
    if (condition) ifTrue else ifFalse

fun Boolean?.isNotTrue(): Boolean = !(this == true)
