/*
 * Builds the copy command for a source document. create reads two flags from the arguments Bundle.
 * When the source is both of external origin and a shortcut, it stores a space selector bean built
 * from the folder token under "extra_space_bean" in that same Bundle and returns a
 * MakeCopyToSpaceCommand. Any other case gets a WikiMakeCopyToSpaceCommand that also receives the
 * shared-folder flag and the owner type. Either command is kept in a field and returned.
 */
package wiki.copy

import android.content.Context
import android.os.Bundle
import com.bytedance.ee.bear.list.folderselect.command.MakeCopyToSpaceCommand
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission
import command.Command2
import command.CommandHost
import app.ui4.UserComponent

open class CopyTargetFactory(
    private val context: Context?,
    private val host: CommandHost,
    private var fileToken: String,
    private val sourceType: Int,
    private val folderToken: String,
    private val folderType: Int,
    private val isSharedFolder: Boolean,
    private val ownerType: Int,
    private val selectorConfig: SelectorConfig,
    private val permission: ShareFolderUserPermission?,
    private val arguments: Bundle?
) {
    private var command: Command2? = null
    
    fun create(userComponent: UserComponent): Command2 {
        // A null Bundle or a missing key reads as false, so a null Bundle always takes the
        // WikiMakeCopyToSpaceCommand branch.
        val originExternal = arguments?.getBoolean("src_origin_external") ?: false
        val isShortcut = arguments?.getBoolean("src_is_shortcut") ?: false
        
        val presenter = if (originExternal && isShortcut) {
            // The bean is written into the same Bundle that is then handed to the command, so the
            // command receives it.
            arguments?.let {
                it.putParcelable(
                    "extra_space_bean",
                    SpaceSelectorFactory.createSpaceSelectorBean(
                        it,
                        folderToken
                    )
                )
            }
            MakeCopyToSpaceCommand(
                context,
                fileToken,
                sourceType,
                folderType,
                permission,
                arguments,
                host,
                userComponent
            )
        } else {
            WikiMakeCopyToSpaceCommand(
                context,
                permission,
                fileToken,
                sourceType,
                folderType,
                isSharedFolder,
                ownerType,
                arguments,
                host,
                userComponent
            )
        }
        
        command = presenter
        return presenter
    }
}
