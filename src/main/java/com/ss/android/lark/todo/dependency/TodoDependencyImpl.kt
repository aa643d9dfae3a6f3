/*
 * Supplies the host side of the tasks module as four private objects, one per dependency
 * interface. Each is built once with the instance and handed out unchanged by its accessor. Pages
 * open through the core API looked up from ApiUtils; when that lookup gives null, the call does
 * nothing. Chats open as an app URL through the same private openUrl that the browser dependency
 * uses.
 */
package com.ss.android.lark.todo.dependency

import android.content.Context
import com.ss.android.lark.biz.core.api.ICoreApi
import com.ss.android.lark.biz.core.api.UrlParams
import com.ss.android.lark.utils.ApiUtils
import eventsink.EventSink
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * The tasks module's dependencies as this program gives them (set into [TodoDependencyHolder] at the
 * start): the main window's tasks tab, analytics through the registered [EventSink], chats and pages
 * through the core API. The native task pages are used ([flutterWebEnabled] false) unless a setting
 * turns the flutter-web ones on.
 */
class TodoDependencyImpl(private val flutterWebEnabled: Boolean = false) : TodoDependencyHolder.ITodoDependency {

    private val mainModule = object : TodoDependencyHolder.IMainModuleDependency {
        override fun start(context: Context) = openTodoCenter(context)

        override fun openTodoCenter(context: Context) {
            // Without the core API nothing opens and no error is raised.
            val core = ApiUtils.getApi(ICoreApi::class.java) ?: return
            context.startActivity(core.getMainLauncher().getLaunchMainWindowIntent(context, TODO_PAGE_NAME))
        }

        // Always reports task mode, whatever the instance's other settings.
        override fun isTaskMode(): Boolean = true
    }

    private val statistics = object : TodoDependencyHolder.IStatisticsDependency {
        override fun sendEvent(event: String, params: JSONObject) {
            // With no EventSink registered in Koin, the event is dropped.
            val sink = KoinJavaComponent.getOrNull<EventSink>(EventSink::class.java) ?: return
            // The JSONObject is flattened to a map from its top-level keys to their values;
            // {"a":1,"b":{"c":2}} gives a to 1 and b to the inner JSONObject, left unflattened.
            sink.sendEvent(event, params.keys().asSequence().associateWith { params.opt(it) })
        }
    }

    private val messenger = object : TodoDependencyHolder.IMessengerModuleDependency {
        override fun openChat(context: Context, chatId: String) = openUrl(context, "app://client/chat/$chatId")
    }

    private val browser = object : TodoDependencyHolder.IBrowserDependency {
        // Qualified with the outer class so the call reaches the private openUrl; left
        // unqualified, it would call this override again without end.
        override fun openUrl(context: Context, url: String) = this@TodoDependencyImpl.openUrl(context, url)
    }

    /**
     * The URL is passed as the UrlParams origin; when the core API is absent, nothing opens.
     */
    private fun openUrl(context: Context, url: String) {
        ApiUtils.getApi(ICoreApi::class.java)?.openUrl(context, UrlParams.Builder().setOrigin(url).build())
    }

    /**
     * Fixed when the instance is built; false unless the constructor says otherwise.
     */
    override fun isFlutterWebEnabled(): Boolean = flutterWebEnabled

    override fun mainModuleDependency(): TodoDependencyHolder.IMainModuleDependency = mainModule

    override fun statisticsDependency(): TodoDependencyHolder.IStatisticsDependency = statistics

    override fun messengerModuleDependency(): TodoDependencyHolder.IMessengerModuleDependency = messenger

    override fun browserDependency(): TodoDependencyHolder.IBrowserDependency = browser

    companion object {
        /** The main window's page of the tasks tab (the launcher's screen of that title). */
        const val TODO_PAGE_NAME = "Tasks tab"
    }
}
