/*
 * Declares the registration calls a plugin makes on the host while it installs.
 */
package imextension

import com.ss.android.lark.biz.im.api.extension.ImExtensionType
import com.ss.android.lark.chat.export.entity.message.Content
import factory.Factory
import jaldetro.MessageTranslator

/** Where plugins register what they add to the messenger. */
interface ImExtensionHost {
    /**
     * Takes any object; this interface does not check its type.
     */
    fun registerChatExtensionProvider(provider: Any)

    /** The class is made (no-argument constructor) each time the extensions of [type] are asked for. */
    fun registerExtension(type: ImExtensionType, clazz: Class<*>)

    fun registerModuleRegistry(registry: Any)

    /**
     * The factory takes no input (Unit) and answers the message translators the plugin adds.
     */
    fun registerMessageHandlerFactory(factory: Factory<Unit, Collection<MessageTranslator<out Content>>>)
}
