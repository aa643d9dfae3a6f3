/*
 * Picks the shortcut command for a document. A source of external origin that is also a shortcut
 * gets a space selector bean built with an empty string in the arguments, plus a
 * SpaceShortcutToWikiCommand. Any other source gets a WikiShortcutCommand, and after that command
 * is built the host receives the contract's source object type. Both commands use the contract's
 * space id and document name together with the given token, and the result is kept in a field.
 */
package wiki.copy

import android.os.Bundle
import com.bytedance.ee.bear.wikiv2.wikitreev2.EldeVikActivityContract
import command.Command2
import wiki.shortcut2.SpaceShortcutToWikiCommand
import wiki.shortcut2.WikiShortcutCommand
import wiki.shortcut2.WikiShortcutToFragment

class WikiCreateFactory(
    private val arguments: Bundle?,
    private val host: WikiShortcutToFragment,
    private val contract: EldeVikActivityContract,
    private val token: String
) {
    private var command: Command2? = null
    
    fun create(): Command2 {
        // A null Bundle reads both flags as false, so it takes the WikiShortcutCommand branch.
        val originExternal = arguments?.getBoolean("src_origin_external") ?: false
        val isShortcut = arguments?.getBoolean("src_is_shortcut") ?: false
        
        val result: Command2 = if (originExternal && isShortcut) {
            arguments?.let {
                it.putParcelable(
                    "extra_space_bean",
                    SpaceSelectorFactory.createSpaceSelectorBean(it, "")
                )
            }
            SpaceShortcutToWikiCommand(
                host,
                contract.getSpaceId(),
                token,
                contract.getDocumentName(),
                arguments,
                host
            )
        } else {
            val shortcutCommand = WikiShortcutCommand(
                host,
                contract.getSpaceId(),
                token,
                contract.getDocumentName(),
                arguments,
                host
            )
            host.applySrcObjType(contract.getSrcObjType())
            shortcutCommand
        }
        
        command = result
        return result
    }
}
