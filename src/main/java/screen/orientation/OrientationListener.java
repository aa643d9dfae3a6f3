/*
 * Receives the orientation constant chosen when the device turns.
 */
package screen.orientation;

public interface OrientationListener {
    void onRotation(int requestedOrientation);
}
