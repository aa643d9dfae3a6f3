/*
 * Declares what the audio player calls on its on-screen control layer: position, translate start
 * and end, showing and locking controls, loading, fullscreen, volume, progress, cover and refresh.
 */
package player.audio;

import playerlayer.ControlLayer;

public interface PlayerControl extends ControlLayer {
    int getCurrentPosition();

    void endTranslate();

    void hideControls();

    void showControls();

    void lockControls();

    void unlockControls();

    boolean isLocked();

    void dismissLoading();

    boolean isFullscreen();

    void setVolumeLevel(float v);

    void setProgress(int i);

    void showCover();

    void hideCover();

    void startTranslate();

    void refresh();

}
