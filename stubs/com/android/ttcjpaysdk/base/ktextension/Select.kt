// Stand-in for the payment SDK's choice helpers (com.android.ttcjpaysdk.base.ktextension).
package com.android.ttcjpaysdk.base.ktextension

/** [whenTrue] if this is true, else [whenFalse]. */
fun <T> Boolean.select(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse

/** [whenTrue] if [condition] is true, else [whenFalse]. */
@JvmName("selectBy")
fun <T> select(condition: Boolean, whenTrue: T, whenFalse: T): T = if (condition) whenTrue else whenFalse
