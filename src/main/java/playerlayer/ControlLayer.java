/*
 * Declares the full-screen moves and back handling that a player's host calls on its control
 * layer.
 */
package playerlayer;

/**
 * The control layer a player's host reaches for full screen and the back key.
 */
public interface ControlLayer {
    void enterFullScreen(boolean sync);

    void exitFullScreen(boolean sync);

    void onBack();
}
