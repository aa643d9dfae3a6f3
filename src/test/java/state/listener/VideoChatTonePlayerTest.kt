/*
 * Drives the shared VideoChatTonePlayer through two ringing rounds on Robolectric's audio and
 * vibrator services. After each step it reads the ringing media controller's occupied flag and the
 * shadow vibrator's state. Every start and stop is followed by idling the main looper, because the
 * checks hold only once queued main-thread work has run.
 */
package state.listener

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.os.Vibrator
import media.resource.RingingMediaController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoChatTonePlayerTest {

    // Job: an incoming meeting call rings: the ringing takes the device's sound and the phone
    // vibrates; stopping ends both. In silent mode the call does not vibrate.
    @Test
    fun ringingTakesTheSoundAndVibratesUntilStopped() {
        val context: Context = RuntimeEnvironment.getApplication()
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Normal ringer mode for the first round. getInstance returns one shared player, so both
        // rounds use the same object.
        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        val player = VideoChatTonePlayer.getInstance(context)

        player.startRinging("meeting-1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RingingMediaController.isOccupied)
        assertTrue(shadowOf(vibrator).isVibrating)

        player.stopAll()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(RingingMediaController.isOccupied)
        assertFalse(shadowOf(vibrator).isVibrating)

        // The mode changes after the player was created and still changes the outcome, so it is
        // read at each startRinging.
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        player.startRinging("meeting-2")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(vibrator).isVibrating)
        // Stopped again so the shared player doesn't keep ringing once this test ends.
        player.stopAll()
        shadowOf(Looper.getMainLooper()).idle()
        // getRingerModeName turns the platform constant into its lower-case name.
        assertEquals("ringer_mode_silent", VideoChatTonePlayer.getRingerModeName(AudioManager.RINGER_MODE_SILENT))
    }
}
