/*
 * Abstract binder base that stores the presenter given at construction, typed to keyed field data.
 */
package sydevan

import com.ss.android.lark.mail.impl.sydevan.ContextProvider
import com.ss.android.lark.mail.impl.sydevan.fields.FieldBinder

abstract class FieldHolder<VD : KeyedFieldData, DP : ContextProvider> internal constructor(
    val presenter: DP
) : FieldBinder<VD>
