/*
 * Receives the creation, change and destruction events of an android.view.Surface.
 */
package ve.pixelcopy;

import android.view.Surface;

public interface SurfaceCallback {
    void surfaceChanged(Surface surface, int i, int i2, int i3);

    void surfaceCreated(Surface surface);

    void surfaceDestroyed(Surface surface);
}
