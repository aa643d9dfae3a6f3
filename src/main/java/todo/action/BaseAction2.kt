/*
 * An empty sealed UiAction root type with no subtypes declared here.
 */
package todo.action

import com.ss.android.lark.todo.impl.features.center.v3.arch.UiAction

sealed class BaseAction2 : UiAction
