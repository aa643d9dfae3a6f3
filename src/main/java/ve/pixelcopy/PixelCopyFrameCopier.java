/*
 * Captures a single camera frame into a Bitmap with Android's PixelCopy. The source is either the
 * onscreen preview surface, for effect frames, or a Surface wrapped around the first capture
 * pipeline's SurfaceTexture, for NO_EFFECT frames. createCopier checks config, SDK level and
 * inputs, and derives the original rect and rotation from the texture transform; checkSupport
 * screens a request's settings. copyPreviewFrame rejects rotated copiers and hands off to
 * copyFrame, which picks the surface and crop, prepares the bitmap and issues the request. Results
 * arrive asynchronously in the listener, which reports to the return callback and then to the
 * frame callbacks.
 */
package ve.pixelcopy;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.PixelCopy;
import android.view.Surface;

import com.ss.android.ttve.model.VEFrame;
import com.ss.android.vesdk.ListContainer;
import com.ss.android.vesdk.VEConfigCenter;
import com.ss.android.vesdk.VEGetFrameSettings;
import com.ss.android.vesdk.VELogUtil;
import com.ss.android.vesdk.camera.TECamera;
import com.ss.android.vesdk.constants.VERotation;
import com.ss.android.vesdk.frame.CapturePipeline;
import com.ss.android.vesdk.listener.VEGetFrameCallback;
import com.ss.android.vesdk.listener.VERetCallback;

import app.bitmap.BitmapSaver;
import api.hook.HookChain;
import api.hook.HookContext;
import view.ApiProxy;

/**
 * use pixel copy
 */
public class PixelCopyFrameCopier {
    /**
     * PixelCopy工作策略
     */
    private static final int pixelCopyStrategy = VEConfigCenter.getInstance().getValue("ve_enable_rec_pixel_copy_strategy", 0);

    /**
     * Onscreen preview surface.
     */
    private final Surface previewSurface;
    /**
     * Region of previewSurface to read; createCopier rejects a null or empty rect, and each
     * request centre-crops a copy of it.
     */
    private final Rect previewRect;

    /**
     * Origin screen surface.
     */
    private final Surface originalSurface;
    /**
     * Starts at 0,0 with a size that createCopier computes from the SurfaceTexture transform
     * matrix and the pipeline size.
     */
    private final Rect originalRect;
    /**
     * Shared state: createCopier may set Rotation_90, copyFrame's preview path resets it to
     * Rotation_0, and copyPreviewFrame, createDirectBitmap and the listener read it.
     */
    protected VERotation rotation = VERotation.Rotation_0;

    /**
     * Stores references only; all validation happens in createCopier.
     */
    public PixelCopyFrameCopier(Surface previewSurface, Rect previewRect, Surface originalSurface, Rect originalRect) {
        this.previewSurface = previewSurface;
        this.previewRect = previewRect;
        this.originalSurface = originalSurface;
        this.originalRect = originalRect;
    }

    /**
     * 创建接收数据的bitmap
     *
     * @param frameSettings Get frame settings.
     * @return Target bitmap
     */
    private Bitmap createDirectBitmap(VEGetFrameSettings frameSettings) {
        // Only for NO_EFFECT on a rotated copier are the target sides swapped, so a 720x1280
        // target yields a 1280x720 bitmap.
        boolean noEffect = frameSettings.getEffectType() == VEGetFrameSettings.VEGetFrameEffectType.NO_EFFECT;

        int targetWidth = frameSettings.getTargetResolution().width;
        int targetHeight = frameSettings.getTargetResolution().height;
        if (noEffect && isRotated()) {
            targetWidth = frameSettings.getTargetResolution().height;
            targetHeight = frameSettings.getTargetResolution().width;
        }
        Bitmap directBitmap = frameSettings.getDirectBitmap();
        // The bitmap from the settings is reused only if it exists, is not recycled and matches
        // the target size exactly; otherwise a new ARGB_8888 bitmap of that size is made.
        if (directBitmap == null || directBitmap.isRecycled() || directBitmap.getWidth() != targetWidth || directBitmap.getHeight() != targetHeight) {
            directBitmap = ApiProxy.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            new VEGetFrameSettings.Builder(frameSettings).setDirectBitmap(directBitmap).build();
        }
        return directBitmap;
    }

    /**
     * Centre-crops a copy of rect to the target aspect ratio, so the previewRect or originalRect
     * field stays whole and every call starts from the full rect. Example:
     * 1080x1920 rect with a 1:1 target gives heightFix 1080 and moves top down by 420.
     */
    private Rect cropToAspect(VEGetFrameSettings frameSettings, Rect rect) {
        rect = new Rect(rect);
        float viewRatio = (1f * rect.width()) / (rect.height());
        float targetRatio = (1f * frameSettings.getTargetResolution().width) / (frameSettings.getTargetResolution().height);

        // A wider-than-target rect loses width instead: 1920x1080 with a 1:1 target gives
        // viewRatio 1.78 > 1, widthFix 1080, and left moves right by 420.
        if (viewRatio > targetRatio) {
            int widthFix = (int) (rect.height() * targetRatio);
            rect.left += (rect.width() - widthFix) / 2;
            rect.right = rect.left + widthFix;
        } else {
            // The int cast truncates, so the cropped side can be a pixel short of the exact ratio.
            int heightFix = (int) (rect.width() / targetRatio);
            rect.top += (rect.height() - heightFix) / 2;
            rect.bottom = rect.top + heightFix;
        }
        return rect;
    }

    private int copyFrame(final VEGetFrameSettings frameSettings, final VEGetFrameCallback frameCallback, final VERetCallback retCallback, Handler handler) {
        VELogUtil.i("TESurfacePixelCopy", "Get preview frame by pixel copy start. " + frameSettings.getTargetResolution().width + "x" + frameSettings.getTargetResolution().height + ", " + rotation);
        Surface useSurface;
        Rect useRect;
        Bitmap frameBitmap;

        // NO_EFFECT reads the original surface, and every other effect type reads the preview
        // surface.
        final boolean isGetOriginal = frameSettings.getEffectType() == VEGetFrameSettings.VEGetFrameEffectType.NO_EFFECT;
        final String fileName = frameSettings.getFileName();

        if (isGetOriginal) {
            useSurface = originalSurface;
            useRect = cropToAspect(frameSettings, originalRect);
            VELogUtil.d("TESurfacePixelCopy", originalSurface + " -> " + useRect);
            // Checked here only to log a distinct message; the general check below would also
            // return -1.
            if (useSurface == null) {
                VELogUtil.w("TESurfacePixelCopy", "Skip original pixel copy. Cause by surface is null.");
                return -1;
            }
        } else {
            // Forcing rotation to 0 means the listener tags preview frames with rotate 0.
            rotation = VERotation.Rotation_0;
            useSurface = previewSurface;
            useRect = cropToAspect(frameSettings, previewRect);
            VELogUtil.d("TESurfacePixelCopy", previewRect + " -> " + useRect);
        }
        if (useRect == null || useSurface == null) {
            VELogUtil.w("TESurfacePixelCopy", "Skip pixel copy. Cause by surface/rect is null.");
            return -1;
        }

        // The listener captures this bitmap, so every callback receives the same object PixelCopy
        // writes into.
        frameBitmap = createDirectBitmap(frameSettings);

        final Surface surface = useSurface;
        // 获取frame回调
        PixelCopy.OnPixelCopyFinishedListener pixelCopyListener = new PixelCopy.OnPixelCopyFinishedListener() {
            @Override
            public void onPixelCopyFinished(int copyResult) {
                VELogUtil.i("TESurfacePixelCopy", "Get preview frame by pixel copy finish. ret=" + copyResult + ", isGetOriginal=" + isGetOriginal);

                long startTime = System.currentTimeMillis();
                // retCallback runs first, with 0 on SUCCESS and -1 otherwise; it is used without a
                // null check, so callers must supply one.
                retCallback.onDone(copyResult == PixelCopy.SUCCESS ? 0 : -1);

                VEGetFrameSettings.IGetBitmapFrameCallback frameCallback2 = frameSettings.getGetBitmapFrameCallback();
                VEGetFrameSettings.IGetFrameCallback getTextureFrameCallback = frameSettings.getGetFrameCallback();
                // The bitmap callback takes priority, so at most one of the two settings callbacks
                // runs; on failure the bitmap callback gets null with size 0x0.
                if (frameCallback2 != null) {
                    if (copyResult == PixelCopy.SUCCESS) {
                        frameCallback2.onResult(frameBitmap, frameBitmap.getWidth(), frameBitmap.getHeight());
                    } else {
                        frameCallback2.onResult(null, 0, 0);
                    }
                } else if (getTextureFrameCallback != null) {
                    if (copyResult == PixelCopy.SUCCESS) {
                        final VEFrame frame;
                        int rotate = 0;
                        // Only Rotation_90 and Rotation_270 are passed through; any other value
                        // becomes 0.
                        if (rotation == VERotation.Rotation_90) {
                            rotate = 90;
                        } else if (rotation == VERotation.Rotation_270) {
                            rotate = 270;
                        }
                        frame = VEFrame.createBitmapFrame(frameBitmap, rotate, 0L);
                        getTextureFrameCallback.onResult(frame, frame != null ? 0 : -1);
                    } else {
                        getTextureFrameCallback.onResult(null, -1);
                    }
                }

                // The caller's frameCallback runs independently of the settings callbacks; on
                // success the bitmap is first saved as JPEG when a file name is set.
                if (null != frameCallback) {
                    if (copyResult == PixelCopy.SUCCESS) {
                        if (!TextUtils.isEmpty(fileName)) {
                            VELogUtil.i("TESurfacePixelCopy", "saveBitmapWithPath file=" + fileName);
                            BitmapSaver.saveBitmap(frameBitmap, fileName, Bitmap.CompressFormat.JPEG);
                        }
                        VEFrame frame = VEFrame.createByteBufferFrame(frameBitmap, 0L);
                        frameCallback.onGetFrame(frame, 0);
                    } else {
                        frameCallback.onGetFrame(null, -1);
                    }
                }
                // 释放临时surface
                if (isGetOriginal) {
                    surface.release();
                }
                VELogUtil.i("VESDKCOST", "TESurfacePixelCopy callback cost " + (System.currentTimeMillis() - startTime));
            }
        };

        // A thrown exception becomes -1; a return of 0 only means the request was issued, and the
        // copy outcome arrives later in the listener.
        try {
            requestPixelCopy(surface, useRect, frameBitmap, pixelCopyListener, handler);
        } catch (Exception e) {
            VELogUtil.i("TESurfacePixelCopy", "Get preview frame fail. Cause by: " + e.toString());
            return -1;
        }

        VELogUtil.i("TESurfacePixelCopy", "Get preview frame by pixel copy end.");
        return 0;
    }

    private boolean isRotated() {
        return rotation == VERotation.Rotation_90 || rotation == VERotation.Rotation_270;
    }

    private static void requestPixelCopy(Surface source, Rect srcRect, Bitmap dest, PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        // When the hook chain's intercept result reports enabled, PixelCopy.request is not called
        // here.
        if (new HookChain().intercept(102104, "android/view/PixelCopy", "request", PixelCopy.class,
                new Object[]{source, srcRect, dest, listener, handler}, "void", new HookContext(false, "(Landroid/view/Surface;Landroid/graphics/Rect;Landroid/graphics/Bitmap;Landroid/view/PixelCopy$OnPixelCopyFinishedListener;Landroid/os/Handler;)V", "7064056739118406067")).isEnabled()) {
            return;
        }
        PixelCopy.request(source, srcRect, dest, listener, handler);
    }

    /**
     * Returns 0 when a request's settings allow pixel copy and -1 at the first failing check.
     * Strategy 2 allows only NO_EFFECT, and a TEXTURE result type is rejected because the output
     * is a bitmap.
     */
    public static int checkSupport(VEGetFrameSettings settings) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            VELogUtil.w("TESurfacePixelCopy", "Not support pixel copy. Cause by not support(SDK_INT=" + Build.VERSION.SDK_INT + ")");
            return -1;
        }

        if (settings.getNeedDelay()) {
            VELogUtil.w("TESurfacePixelCopy", "Not support pixel copy. Cause by need delay.");
            return -1;
        }

        if (settings.getUseTwoFrameOpt()) {
            VELogUtil.w("TESurfacePixelCopy", "Not support pixel copy. Cause by enable two frame.");
            return -1;
        }

        boolean isNoEffect = settings.getEffectType() == VEGetFrameSettings.VEGetFrameEffectType.NO_EFFECT;
        if (PixelCopyFrameCopier.pixelCopyStrategy == 2 && !isNoEffect) {
            VELogUtil.w("TESurfacePixelCopy", "Not support pixel copy. Cause by strategy=" + PixelCopyFrameCopier.pixelCopyStrategy);
            return -1;
        }

        if (settings.getResultType() == VEGetFrameSettings.VEResultType.TEXTURE) {
            VELogUtil.w("TESurfacePixelCopy", "Not support pixel copy. Cause by result type=" + settings.getResultType());
            return -1;
        }

        return 0;
    }

    public static PixelCopyFrameCopier createCopier(Surface previewSurface, Rect previewRect, TECamera camera) {
        // A strategy value of 0 or below turns pixel copy off entirely; any positive value enables
        // it.
        if (PixelCopyFrameCopier.pixelCopyStrategy <= 0) {
            VELogUtil.w("TESurfacePixelCopy", "Make copier fail. Cause by PixelCopy is not enable.");
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            VELogUtil.w("TESurfacePixelCopy", "Make copier fail. Cause by not support(SDK_INT=" + Build.VERSION.SDK_INT + ")");
            return null;
        }
        if (previewSurface == null || !previewSurface.isValid() || previewRect == null || previewRect.isEmpty() || camera == null) {
            VELogUtil.w("TESurfacePixelCopy", "Make copier fail. Cause by invalid params");
            return null;
        }

        ListContainer<CapturePipeline> pipelines = camera.getCapturePipelines();
        if (pipelines == null || pipelines.isEmpty()) {
            VELogUtil.w("TESurfacePixelCopy", "Make copier fail. Cause by pipeline is empty.");
            return null;
        }

        // Only the first pipeline is used as the source of original frames.
        CapturePipeline pipeline = pipelines.getList().get(0);
        if (pipeline == null) {
            VELogUtil.w("TESurfacePixelCopy", "Make copier fail. Cause by pipeline is empty.");
            return null;
        }
        SurfaceTexture originSurfaceTexture = pipeline.getSurfaceTexture();
        if (originSurfaceTexture == null) {
            VELogUtil.w("TESurfacePixelCopy", "Make copier fail. Cause by origin surfaceTexture is empty.");
            return null;
        }
        float[] sm = new float[16];
        originSurfaceTexture.getTransformMatrix(sm);
        // Applies the matrix's 2D part to the pipeline size. With sm0=1, sm5=1 and sm1=sm4=0, a
        // 1920x1080 size stays 1920x1080; with sm0=sm5=0 and sm1=sm4=1 it becomes 1080x1920.
        int width = (int) (Math.abs(sm[0] * pipeline.getSize().width + sm[4] * pipeline.getSize().height));
        int height = (int) (Math.abs(sm[1] * pipeline.getSize().width + sm[5] * pipeline.getSize().height));
        Rect originalRect = new Rect(0, 0, width, height);
        Surface originSurface = new Surface(originSurfaceTexture);

        VELogUtil.i("TESurfacePixelCopy", String.format("Origin size %dx%d - > %dx%d", pipeline.getSize().width, pipeline.getSize().height, width, height));
        VELogUtil.i("TESurfacePixelCopy", String.format("TransMatrix: [%f, %f, %f, %f], [%f, %f, %f, %f], [%f, %f, %f, %f], [%f, %f, %f, %f]",
                sm[0], sm[1], sm[2], sm[3],
                sm[4], sm[5], sm[6], sm[7],
                sm[8], sm[9], sm[10], sm[11],
                sm[12], sm[13], sm[14], sm[15]));

        PixelCopyFrameCopier pixelCopyFrameCopier = new PixelCopyFrameCopier(previewSurface, previewRect, originSurface, originalRect);
        // Unchanged sizes mark the copier Rotation_90, which makes copyPreviewFrame refuse every
        // request. A swapped size keeps Rotation_0.
        if (width == pipeline.getSize().width && height == pipeline.getSize().height) {
            pixelCopyFrameCopier.rotation = VERotation.Rotation_90;
        }
        return pixelCopyFrameCopier;
    }

    /**
     * Public entry point: returns -1 for rotated copiers or SDK below O, and otherwise returns
     * copyFrame's result.
     */
    public int copyPreviewFrame(VEGetFrameSettings frameSettings, VEGetFrameCallback frameCallback, VERetCallback retCallback, Handler handler) {
        // 当前不支持带rotation的copy
        if (rotation == VERotation.Rotation_90 || rotation == VERotation.Rotation_270) {
            VELogUtil.w("TESurfacePixelCopy", "Not support pixel copy. Cause by with rotation");
            return -1;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return -1;
        } else {
            return copyFrame(frameSettings, frameCallback, retCallback, handler);
        }
    }
}
