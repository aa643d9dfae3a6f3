/*
 * Tests WatermarkPlugin2 inside a chat window. openChat signs a user in through
 * LocalPassportController, launches the activity and adds a fragment. It then builds a
 * ChatWindowComponent with the plugin, sets it up with the chat and idles the main looper. The
 * test then looks for a view tagged PARTIAL_WATERMARK_TAG in the fragment's view and reads
 * watermarkState from the fragment's ChatWatermarkViewModel. tearDown puts the watermark strategy
 * back to partial, since one test switches the shared service to global.
 */
package watermark3

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.chat.chatwindow.biz.plugin.watermark.ChatWatermarkViewModel
import com.ss.android.lark.chat.chatwindow.chat.v2.component.ChatWindowComponent
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import draft.model.ChatInitData
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import securitywatermark.WatermarkApi

@RunWith(RobolectricTestRunner::class)
class WatermarkPlugin2Test {

    /**
     * The fragment's view is an empty FrameLayout, so any view found by the watermark tag came
     * from the plugin.
     */
    class ChatFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context)
    }

    private fun openChat(chat: Chat): Pair<ChatFragment, ChatWindowComponent> {
        val user = User().apply { userId = "u1"; tenantId = "t1"; userName = "Ada" }
        (KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController)
            .switchTo(UserWithSession(user, UserSession("u1", "s1")))
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val fragment = ChatFragment()
        // commitNow adds the fragment synchronously, so its view exists before the window
        // component is built on it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val window = ChatWindowComponent(fragment).apply { addPlugin(WatermarkPlugin2()) }
        window.setup(ChatInitData(chat))
        // Idling runs the work posted to the main thread during setup before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment to window
    }

    /**
     * Null when no view in the fragment's tree carries the partial watermark tag.
     */
    private fun mark(fragment: Fragment): View? = fragment.requireView().findViewWithTag(WatermarkApi.PARTIAL_WATERMARK_TAG)

    private fun state(fragment: Fragment) = ViewModelProvider(fragment)[ChatWatermarkViewModel::class.java].watermarkState

    @After
    fun tearDown() {
        // The strategy lives on the shared service, so it is reset to keep later tests on the
        // partial strategy.
        WatermarkApi.getService().watermarkStrategy = WatermarkApi.STRATEGY_PARTIAL
    }

    @Test
    fun aCrossTenantChatWithAWatermarkGetsItUntilTheWindowGoes() {
        val (fragment, window) = openChat(Chat().apply { id = "c1"; isCrossTenant = true; isHasWatermark = true })
        assertNotNull(mark(fragment))
        // While the mark is shown the state is 3; destroying the window removes the view and moves
        // the state to 2.
        assertEquals(3, state(fragment))

        window.destroy()
        assertNull(mark(fragment))
        assertEquals(2, state(fragment))
    }

    @Test
    fun otherChatsGetNoneAndTheGlobalWatermarkOnlyMarksTheState() {
        // Without the watermark flag, the chat gets no view and state 0.
        val (plain, _) = openChat(Chat().apply { id = "c2"; isCrossTenant = true })
        assertNull(mark(plain))
        assertEquals(0, state(plain))

        // Under the global strategy, a chat with the watermark flag gets no partial view, yet its
        // state still reads 3.
        WatermarkApi.getService().watermarkStrategy = WatermarkApi.STRATEGY_GLOBAL
        val (global, _) = openChat(Chat().apply { id = "c3"; isCrossTenant = true; isHasWatermark = true })
        assertNull(mark(global))
        assertEquals(3, state(global))
    }
}
