/*
 * Checks canEdit and isCreatedByCurrentUser for speaker voices. Editing needs a voice and an
 * EditPos with voiceType set, and a voice without mixVoiceList is editable. A mixed voice is
 * editable only by its creator, or when its language is in the voice_edit_languages set in the
 * flow_settings preferences. The current user comes from AccountService or a passport switch.
 */
package realtime.config

import android.content.Context
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import com.valreria.im.bean.bot.SpeakerVoice
import lark.lifecycle.events.UserWithSession
import com.valreria.platform.model.EditPos
import com.valreria.platform.service.AccountService
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VoicePermissionsTest {
    private val part = SpeakerVoice(id = "p")
    private val mixed = SpeakerVoice(id = "m", languageCode = "ja", creatorId = "u1", mixVoiceList = listOf(part, part))

    @After
    fun signOut() = AccountService.update(null, false)

    @Test
    fun aMixedVoiceIsEditableOnlyInASupportedLanguageOrByItsCreator() {
        val editable = EditPos(voiceType = true)
        assertFalse(canEdit(mixed, EditPos(voiceType = false)))
        assertFalse(canEdit(null, editable))
        assertTrue(canEdit(part, editable))
        assertFalse(canEdit(mixed, editable))

        AccountService.update("u1", false)
        assertTrue(canEdit(mixed, editable))
        AccountService.update("u2", false)
        // As u2 the voice is not the user's own, so only the stored set containing ja makes it
        // editable. commit writes the set before the check.
        RuntimeEnvironment.getApplication().getSharedPreferences("flow_settings", Context.MODE_PRIVATE)
            .edit().putStringSet("voice_edit_languages", setOf("ja")).commit()
        assertTrue(canEdit(mixed, editable))
        // An empty creator id is not taken as the signed-in user's.
        assertFalse(isCreatedByCurrentUser(SpeakerVoice(creatorId = "")))
    }

    @Test
    fun signingInAndOutShowsInWhoCreatedAVoice() {
        val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
        passport.switchTo(UserWithSession(null, UserSession("u1", "s1")))
        assertTrue(isCreatedByCurrentUser(mixed))
        passport.switchTo(null)
        assertFalse(isCreatedByCurrentUser(mixed))
    }
}
