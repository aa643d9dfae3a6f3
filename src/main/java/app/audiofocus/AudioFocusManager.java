/*
 * Builds a media-speech focus request and keeps it, so that abandonFocus can release the same one.
 * It turns the system's focus changes into two listener calls. A flag set on a transient loss is
 * read on the next gain and reset by that gain or by abandonFocus, so calls run in the order
 * request, changes, abandon.
 */
package app.audiofocus;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Asks the system for audio focus and tells a player when it loses and regains it: a loss that
 * should pause the player says so (a loss where the player may only duck does not), and a gain
 * says whether it follows a short loss, after which the player may play on.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    public interface FocusListener {
        void onFocusLost(boolean shouldPause);

        void onFocusGained(boolean afterTransientLoss);
    }

    /**
     * Null when the system gives no audio service; requestFocus then returns false and
     * abandonFocus only resets the flag.
     */
    private final AudioManager audioManager;
    private final FocusListener listener;
    private AudioFocusRequest request;
    /**
     * True between a transient loss and the next gain; a duck does not set it.
     */
    private boolean lostTransiently;

    public AudioFocusManager(Context context, FocusListener listener) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
    }

    /** Asks for focus, for a short while when transient. */
    public boolean requestFocus(boolean transient_) {
        if (audioManager == null) {
            return false;
        }
        request = new AudioFocusRequest.Builder(transient_ ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT : AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                .setOnAudioFocusChangeListener(this)
                .build();
        // Only an immediate grant counts. The request does not accept a delayed gain, so any other
        // result gives false.
        return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        if (audioManager != null && request != null) {
            audioManager.abandonAudioFocusRequest(request);
            // Dropped after release, so a second abandon does not release it again.
            request = null;
        }
        lostTransiently = false;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                lostTransiently = false;
                listener.onFocusLost(true);
                break;
            // Example: a transient loss then a gain gives onFocusLost(true), then
            // onFocusGained(true); a permanent loss then a gain ends in onFocusGained(false).
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                lostTransiently = true;
                listener.onFocusLost(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                listener.onFocusLost(false);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // Read before the reset below, so the listener sees the value the loss left.
                listener.onFocusGained(lostTransiently);
                lostTransiently = false;
                break;
            default:
                break;
        }
    }
}
