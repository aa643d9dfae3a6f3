/*
 * Chooses a copy-to-wiki command. For a source of external origin that is also a shortcut, it puts
 * a space selector bean built with an empty string into the arguments and returns a
 * SpaceMakeCopyToWikiCommand with the contract's space id. Otherwise it copies source fields from
 * a WikiSelectorBean in the arguments into the contract and builds a WikiMakeCopyToWikiCommand
 * entirely from the contract's getters. The contract thus carries state from the bean into the
 * command parameters.
 */
package wiki.copy

import android.os.Bundle
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import com.bytedance.ee.bear.wikiv2.wikitreev2.EldeVikActivityContract
import command.Command2

class EldeVikCopyFactory(
    private val arguments: Bundle?,
    private val host: WikiMakeCopyFragment,
    private val contract: EldeVikActivityContract,
    private val parentToken: String?
) {
    fun create(): Command2 {
        val originExternal = arguments?.getBoolean("src_origin_external") ?: false
        val isShortcut = arguments?.getBoolean("src_is_shortcut") ?: false
        
        return if (originExternal && isShortcut) {
            arguments?.let {
                it.putParcelable(
                    "extra_space_bean",
                    SpaceSelectorFactory.createSpaceSelectorBean(it, "")
                )
            }
            SpaceMakeCopyToWikiCommand(
                host,
                arguments,
                contract.getSpaceId(),
                parentToken,
                host
            )
        } else {
            val wikiSelectorBean = arguments?.getParcelable<WikiSelectorBean>("extra_wiki_bean")
            // The source fields are written to the contract before they are read back below. With
            // no bean, the contract keeps whatever values it already held. Parent token, file size
            // and document name are never set from the bean here.
            wikiSelectorBean?.let {
                contract.setSrcToken(it.getToken())
                contract.setSrcObjType(it.getObjType())
                contract.setSrcSpaceId(it.getSpaceId())
                contract.setSrcTitle(it.getTitle())
                contract.setSrcOriginWikiToken(it.getOriginWikiToken())
                contract.setSrcOriginSpaceId(it.getOriginSpaceId())
                contract.setSrcIsShortcut(it.isShortcut())
            }
            WikiMakeCopyToWikiCommand(
                WikiCopy2WikiCommandInitParams(
                    host,
                    arguments,
                    contract.getSrcToken(),
                    contract.getSrcObjType(),
                    contract.getSrcSpaceId(),
                    contract.getSrcParentToken(),
                    contract.getSrcTitle(),
                    parentToken,
                    contract.getSpaceId(),
                    contract.getDocumentName(),
                    contract.getSrcOriginWikiToken(),
                    contract.getSrcOriginSpaceId(),
                    contract.getSrcFileSize(),
                    contract.getSrcIsShortcut(),
                    host
                )
            )
        }
    }
}
