package com.ss.android.lark

import org.koin.java.KoinJavaComponent

/**
 * Finds what the messenger's modules get from the program around them (its [Dependency]), as it is
 * registered in Koin at the start.
 */
class ServiceLocator private constructor() {

    val dependencies: Dependency
        get() = KoinJavaComponent.get(Dependency::class.java)

    /** What the program gives the messenger's modules. */
    interface Dependency {
        /** Tells document links apart. */
        val bridgeEndAfterInterruptionTimeout: DocUrlChecker

        /** The lean-mode switches: a feature whose switch is off is left out. */
        val renviVoSwitch: FeatureSwitch

        /** Shows a mentioned user group when its @ is tapped in a chat. */
        val chatAtUserGroupListener: AtUserGroupListener

        /** Takes the security audit events of what the user did (such as opening a chat's pins). */
        fun getAuditService(): AuditService
    }

    interface AuditService {
        fun auditEvent(event: com.ss.android.lark.pb.security_event.Event.Builder)
    }

    interface AtUserGroupListener {
        fun showAtUserGroupInfo(context: android.content.Context, info: com.ss.android.lark.widget.span.AtUserGroupInfo)
    }

    interface DocUrlChecker {
        fun isDocUrl(url: String): Boolean
    }

    interface FeatureSwitch {
        fun isOn(key: String): Boolean
    }

    /** What the chat window gets from the modules around it: the message cells they register. */
    class ChatDependency {
        val cellProviderRegistry = com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellProviderRegistry()
    }

    companion object {
        private val INSTANCE = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = INSTANCE

        @JvmStatic
        fun getDependency(): Dependency = INSTANCE.dependencies

        @JvmStatic
        fun getChatDependency(): ChatDependency = KoinJavaComponent.get(ChatDependency::class.java)
    }
}
