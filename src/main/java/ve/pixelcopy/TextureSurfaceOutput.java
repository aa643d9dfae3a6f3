package ve.pixelcopy;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * Bridges a TextureView's surface texture into the SurfaceCallback chain, keeping the view's
 * previous listener working alongside it.
 */
public class TextureSurfaceOutput extends BaseSurfaceOutput implements TextureView.SurfaceTextureListener {
    // Listener that was set on the view before this one; every callback is forwarded to it first.
    private TextureView.SurfaceTextureListener listener;
    TextureView textureView;

    public TextureSurfaceOutput(int width, int height, TextureView textureView2) {
        super(width, height);
        this.textureView = textureView2;
        // Read the existing listener before replacing it; reversing these two lines would capture
        // this object and forward every callback to itself.
        this.listener = textureView2.getSurfaceTextureListener();
        this.textureView.setSurfaceTextureListener(this);
    }

    public TextureSurfaceOutput(TextureView textureView2) {
        this(0, 0, textureView2);
    }

    public TextureView getTextureView() {
        return this.textureView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        TextureView.SurfaceTextureListener surfaceTextureListener = this.listener;
        if (surfaceTextureListener != null) {
            surfaceTextureListener.onSurfaceTextureAvailable(surfaceTexture, i, i2);
        }
        // Size is stored before surfaceCreated so listeners reading getWidth or getHeight see the
        // new values; surfaceCreated itself does not touch the size.
        this.width = i;
        this.height = i2;
        surfaceCreated(new Surface(surfaceTexture));
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        TextureView.SurfaceTextureListener surfaceTextureListener = this.listener;
        // The return value comes from the wrapped listener; with none set this returns true so
        // the view releases the SurfaceTexture itself.
        boolean onSurfaceTextureDestroyed = surfaceTextureListener != null ? surfaceTextureListener.onSurfaceTextureDestroyed(surfaceTexture) : true;
        // The registered callbacks hear surfaceDestroyed, then the Surface wrapper created in
        // onSurfaceTextureAvailable is released.
        Surface surface = this.surface;
        if (surface != null) {
            surfaceDestroyed(surface);
            surface.release();
            this.surface = null;
        }
        return onSurfaceTextureDestroyed;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        TextureView.SurfaceTextureListener surfaceTextureListener = this.listener;
        if (surfaceTextureListener != null) {
            surfaceTextureListener.onSurfaceTextureSizeChanged(surfaceTexture, i, i2);
        }
        // Passes the current surface, which can be null after a destroy; the format argument is
        // always 0.
        surfaceChanged(this.surface, 0, i, i2);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        TextureView.SurfaceTextureListener surfaceTextureListener = this.listener;
        if (surfaceTextureListener != null) {
            surfaceTextureListener.onSurfaceTextureUpdated(surfaceTexture);
        }
    }
}
