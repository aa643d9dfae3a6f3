/*
 * Checks what VotePlugin2 installs into ImExtensionManager when the app starts, and that
 * installing it a second time adds no duplicates.
 */
package votemessage

import com.ss.android.lark.biz.im.api.extension.ImExtensionType
import com.ss.android.lark.im.base.ImExtensionManager
import messageaction.VoteMessageAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vote.message.parser.VoteMessageHandler

@RunWith(RobolectricTestRunner::class)
class VotePlugin2Test {

    @Test
    fun theStartInstallsTheVoteFeaturesOnceOnTheMessenger() {
        // The Application (started by the runner) installed the plugin; a second install adds nothing.
        ImExtensionManager.install(VotePlugin2())

        val actions = ImExtensionManager.getExtensions(ImExtensionType.MESSAGE_ACTION_INTERCEPTOR, VoteMessageAction::class.java)
        // There is exactly one vote message-action interceptor.
        assertEquals(1, actions.size)
        // No chat setting item from a vote class is installed.
        assertTrue(ImExtensionManager.getExtensions(ImExtensionType.CHAT_SETTING_ITEM, Any::class.java).none { it.javaClass.name.startsWith("vote") })
        assertEquals(1, ImExtensionManager.getMessageTranslators().count { it is VoteMessageHandler })
        // Only one module registry exists in total, so the second install added none.
        assertEquals(1, ImExtensionManager.getModuleRegistries().size)
    }
}
