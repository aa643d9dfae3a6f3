/*
 * Holds the single object through which the tasks module reaches the host program. The host sets
 * sDependency once, before any task code runs. Every lookup then goes through getDependency or
 * getInstance, which both return that same object. Its accessors hand out one interface for each
 * area: the main module, analytics, chats and the browser.
 */
package com.ss.android.lark.todo.dependency

import android.content.Context
import org.json.JSONObject

/**
 * What the tasks module takes from the rest of the program, set at the start: the main module
 * (open the task center), analytics, chats and the browser.
 */
object TodoDependencyHolder {

    interface IMainModuleDependency {
        /** Opens the tasks module's main screen. */
        fun start(context: Context)

        fun openTodoCenter(context: Context)

        /** Tasks are shown as "tasks" (the newer mode) rather than "to-dos". */
        fun isTaskMode(): Boolean
    }

    interface IStatisticsDependency {
        fun sendEvent(event: String, params: JSONObject)
    }

    interface IMessengerModuleDependency {
        /** Opens the chat of the given id. */
        fun openChat(context: Context, chatId: String)
    }

    interface IBrowserDependency {
        fun openUrl(context: Context, url: String)
    }

    interface ITodoDependency {
        fun isFlutterWebEnabled(): Boolean

        fun mainModuleDependency(): IMainModuleDependency

        fun statisticsDependency(): IStatisticsDependency

        fun messengerModuleDependency(): IMessengerModuleDependency

        fun browserDependency(): IBrowserDependency

        /**
         * By default the object returns itself.
         */
        fun todoDependency(): ITodoDependency = this
    }

    /**
     * Reading it before it is set throws UninitializedPropertyAccessException, so the host must
     * set it before anything calls the getters below.
     */
    @JvmStatic
    lateinit var sDependency: ITodoDependency

    @JvmStatic
    fun getDependency(): ITodoDependency = sDependency

    @JvmStatic
    fun getInstance(): ITodoDependency = sDependency
}
