/*
 * Holds a current Surface and its size, and passes each surface lifecycle event on to the
 * registered SurfaceCallback listeners. surfaceCreated stores the surface and clears the changed
 * flag. surfaceChanged compares the new size and surface with the stored ones to set that flag
 * before forwarding the event. surfaceDestroyed only forwards the event and leaves the stored
 * surface in place.
 */
package ve.pixelcopy;

import android.view.Surface;

import com.ss.android.vesdk.ListenerList;

import java.util.Iterator;

public class BaseSurfaceOutput implements SurfaceCallback {
    // True when the last surfaceChanged call brought a new size or surface.
    boolean changed;
    int height;
    private ListenerList<SurfaceCallback> listeners = new ListenerList<>();
    Surface surface;
    int width;

    @Override
    public void surfaceCreated(Surface surface2) {
        this.surface = surface2;
        this.changed = false;
        Iterator<SurfaceCallback> it = this.listeners.getAll().iterator();
        while (it.hasNext()) {
            it.next().surfaceCreated(surface2);
        }
    }

    public BaseSurfaceOutput(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public void surfaceChanged(Surface surface2, int i, int i2, int i3) {
        // Example: with 1280x720 and surface S stored, a call with S, 1280, 720 leaves changed
        // false; 1920x1080 or another surface sets it and stores the new size. The first int
        // argument is only forwarded.
        if (this.width == i2 && this.height == i3 && surface2 == this.surface) {
            this.changed = false;
        } else {
            this.changed = true;
            this.width = i2;
            this.height = i3;
        }
        Iterator<SurfaceCallback> it = this.listeners.getAll().iterator();
        while (it.hasNext()) {
            it.next().surfaceChanged(surface2, i, i2, i3);
        }
    }

    @Override
    public void surfaceDestroyed(Surface surface2) {
        Iterator<SurfaceCallback> it = this.listeners.getAll().iterator();
        while (it.hasNext()) {
            it.next().surfaceDestroyed(surface2);
        }
    }

    public boolean addListener(SurfaceCallback surfaceCallback) {
        // A null listener is rejected with false, and the list is not touched.
        if (surfaceCallback != null) {
            return this.listeners.add(surfaceCallback);
        }
        return false;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean removeListener(SurfaceCallback surfaceCallback) {
        return this.listeners.remove(surfaceCallback);
    }
}
