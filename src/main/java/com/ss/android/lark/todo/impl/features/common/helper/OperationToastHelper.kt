/*
 * Declares only the three styles the task module's operation toasts choose from.
 */
package com.ss.android.lark.todo.impl.features.common.helper

/** The task module's operation toasts. */
object OperationToastHelper {
    /** How a toast looks: a success, a failure, or a plain tip. */
    enum class ToastType {
        SUCCESS,
        FAILURE,
        TIPS
    }
}
