/*
 * Opens each FIDO dialog through LauncherActivity.open, using the Screens entry found by title,
 * then inspects the dialog Robolectric recorded last. The tests check each sheet's title, which
 * rows are shown, and how closing, moving on to the next dialog and enabling confirm behave. Every
 * open builds a new activity, so no state is shared between dialogs.
 */
package passport.fido.dialog

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.widget.password.PasswordEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FidoDialogsTest {

    /**
     * Screens.find must know the title, otherwise the !! throws. The looper is idled so the dialog
     * is showing before getLatestDialog returns it.
     */
    private fun open(title: String): Dialog {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        activity.open(Screens.find(title)!!)
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Reads the text of the TextView with the given id. A missing id makes findViewById return
     * null, and the call then throws.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun eachFidoScreenOpensItsSheetFromTheLauncher() {
        val recommend = open("FidoRecommendDialog")
        assertTrue(recommend.isShowing)
        val keys = recommend.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvFidoKeys)
        // The recommend sheet lists two keys in its RecyclerView.
        assertEquals(2, keys.adapter!!.itemCount)

        val key = open("SecurityKeyDialog")
        assertTrue(key.isShowing)
        assertEquals(key.context.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_VerifyWithUSBSecurityKey_Title), key.text(R.id.tvTitle))
        // Tapping the close icon dismisses the sheet.
        key.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(key.isShowing)
    }

    @Test
    fun addingAPasskeyShowsOnePlatformRowAndTheUsbRowLeadsToTheKeyPrompt() {
        val register = open("PasskeyRegisterDialog")
        val ctx = register.context
        assertEquals(ctx.getString(R.string.Lark_Passport_AccountSecurity_SecurityKeys_AddPasskey_Title), register.text(R.id.tvTitle))
        assertEquals(ctx.getString(R.string.Lark_Passport_AccountSecurity_SecurityKeys_SelectDevice_SaveToThisDeviceDesc), register.text(R.id.tvDescPlatform))
        // Only the plain platform row is shown, and the rlPlatformCm row stays gone.
        assertEquals(View.VISIBLE, register.findViewById<View>(R.id.rlPlatform).visibility)
        assertEquals(View.GONE, register.findViewById<View>(R.id.rlPlatformCm).visibility)

        // Tapping the USB row dismisses the register sheet and shows a separate dialog titled for
        // setting up a USB key.
        register.findViewById<View>(R.id.rlUsb).performClick()
        ShadowLooper.idleMainLooper()
        val prompt = ShadowDialog.getLatestDialog()
        assertNotSame(register, prompt)
        assertFalse(register.isShowing)
        assertEquals(ctx.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_SetUSBSecurityKey_Title), prompt.text(R.id.tvTitle))
    }

    @Test
    fun pinCanBeConfirmedOnlyOnceTyped() {
        val pin = open("PinInputDialog")
        assertEquals(pin.context.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_SetSecurityKey_Title), pin.text(R.id.tvTitle))
        // Confirm is enabled only while the PIN field holds text. Typing enables it and clearing
        // the field disables it again.
        val confirm = pin.findViewById<View>(R.id.tvConfirm)
        assertFalse(confirm.isEnabled)
        pin.findViewById<PasswordEditText>(R.id.etPassword).setText("1234")
        assertTrue(confirm.isEnabled)
        pin.findViewById<PasswordEditText>(R.id.etPassword).setText("")
        assertFalse(confirm.isEnabled)
    }
}
