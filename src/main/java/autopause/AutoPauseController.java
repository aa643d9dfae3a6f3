/*
 * Adapts the base class's focus listener to AutoPauseCallback. A focus loss passes shouldPause on
 * as onPauseRequested, and regaining focus passes whether the loss was short as onResumeRequested.
 * start requests the focus, and stop gives it back only when asked.
 */
package autopause;

import android.content.Context;

import app.audiofocus.AudioFocusManager;

/**
 * Pauses a playing video when another app takes the sound, and asks to resume when a short loss
 * ends. It holds the audio focus from {@link #start()} until {@link #stop(boolean)}.
 */
public class AutoPauseController extends AudioFocusManager {
    public interface AutoPauseCallback {
        void onPauseRequested(boolean paused);

        void onResumeRequested(boolean resume);
    }

    public AutoPauseController(Context context, final AutoPauseCallback callback) {
        super(context, new FocusListener() {
            @Override
            public void onFocusLost(boolean shouldPause) {
                callback.onPauseRequested(shouldPause);
            }

            @Override
            public void onFocusGained(boolean afterTransientLoss) {
                callback.onResumeRequested(afterTransientLoss);
            }
        });
    }

    /** Playback started: takes the audio focus. */
    public void start() {
        requestFocus(false);
    }

    /** Playback stopped: with abandon, gives the audio focus back. */
    public void stop(boolean abandon) {
        // When abandon is false, this call does nothing and leaves the focus as it was.
        if (abandon) {
            abandonFocus();
        }
    }
}
