/*
 * Immutable value pairing a string resource id and a toast type, with optional literal text.
 */
package todo.toast

import com.ss.android.lark.todo.impl.features.common.helper.OperationToastHelper

data class TodoListToastUnit(val stringId: Int,
                             val type: OperationToastHelper.ToastType,
                             val toastStr: String? = null)
