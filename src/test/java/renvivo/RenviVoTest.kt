/*
 * Exercises the lean mode (RenviVo) in three ways. RenviVoStorage keeps one record per user and
 * mirrors it into the key_lean_mode_on flag. RenviVoManager opens CloseRenviVoActivity and
 * delivers one result to a callback registered under a name. RenviVoSettingPlugin loads the
 * setting's value. The storage test relies on the RenviVoHelper dependency to supply the user id,
 * which is also the UserSP key the record is stored under.
 */
package renvivo

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.ss.android.lark.renvivo.dto.RenviVo
import com.ss.android.lark.renvivo.ui.close.CloseRenviVoActivity
import com.ss.android.lark.util.share_preference.UserSP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ux5.RenviVoHelper

@RunWith(RobolectricTestRunner::class)
class RenviVoTest {
    private val storage = RenviVoStorage.getInstance()

    @Test
    fun theLeanModeIsKeptPerUserAndItsSwitchFollowsIt() {
        // The lambda gives the current user id, and storage reads and writes under that key, so it
        // is set before any update or load.
        RenviVoHelper.setDependency { "user-1" }
        // Saving a mode also sets the key_lean_mode_on switch to true.
        storage.updateRenviVo(RenviVo(true, 42))
        assertTrue(storage.loadRenviVo()!!.isDeviceInRenviVo)
        assertTrue(UserSP.getInstance().getBoolean("key_lean_mode_on", false))

        // A null update clears the record and turns the switch off; the check passes a default of
        // true, so reading false proves a false value was written rather than the key being
        // absent.
        storage.updateRenviVo(null)
        assertNull(storage.loadRenviVo())
        assertFalse(UserSP.getInstance().getBoolean("key_lean_mode_on", true))

        // Broken JSON stored under the user's key is read back as null instead of throwing.
        UserSP.getInstance().putString("user-1", "{not json")
        assertNull("an unreadable mode counts as none", storage.loadRenviVo())
    }

    @Test
    fun closingTheLeanModeTellsTheCallerOnceTheRightPasswordIsTyped() {
        val results = mutableListOf<Boolean>()
        val app = RuntimeEnvironment.getApplication()
        // Password 1234 and callback name close; the results list collects whatever the callback
        // is given.
        RenviVoManager.getInstance().startCloseRenviVo(app, "1234", "close", results::add)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CloseRenviVoActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(CloseRenviVoActivity::class.java, intent).setup().get()
        // The activity's layout is a LinearLayout whose first child is the password field and
        // whose second is the confirm button; these indexes break if that order changes.
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        val input = root.getChildAt(0) as EditText
        val confirm = root.getChildAt(1) as Button
        // 0000 does not match the password 1234, so the click delivers nothing.
        input.setText("0000")
        confirm.performClick()
        assertTrue("a wrong password tells nothing", results.isEmpty())
        input.setText("1234")
        confirm.performClick()
        // Delivery is only checked after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), results)
        assertTrue(activity.isFinishing)
        // The callback was one-shot: a later result under the same name reaches nobody.
        RenviVoManager.getInstance().notifyCallback("close", false)
        assertEquals(listOf(true), results)
    }

    @Test
    fun theLeanModeSettingLoadsAsOnWhetherOrNotItsConfigCanBeFetched() {
        val loaded = mutableListOf<Boolean?>()
        // onError is recorded as null, so an error would show up as its own entry, distinct from a
        // success.
        renvivo.setting.RenviVoSettingPlugin().load(object : com.norriren.framework.callback.IGetDataCallback<Boolean> {
            override fun onError(err: com.norriren.framework.callback.Entity.ErrorResult?) {
                loaded.add(null)
            }

            override fun onSuccess(data: Boolean?) {
                loaded.add(data)
            }
        })
        // Exactly one success carrying true, even though no config is available in this
        // environment.
        assertEquals(listOf<Boolean?>(true), loaded)
        assertFalse("no config came, so SSO stays off", com.ss.android.lark.renvivo.impl.RenviVoConfigService.getInstance().getBoolean("sso"))
    }
}
