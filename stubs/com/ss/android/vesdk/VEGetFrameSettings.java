// Stand-in for the video editing SDK (com.ss.android.vesdk), an engine not rebuilt here: the settings of a frame grab (target size, effect, result type, callbacks, reused bitmap).
package com.ss.android.vesdk;

import android.graphics.Bitmap;

import com.ss.android.ttve.model.VEFrame;

public class VEGetFrameSettings {
    public enum VEGetFrameEffectType { NO_EFFECT, EFFECT }

    public enum VEResultType { BITMAP, TEXTURE }

    public interface IGetBitmapFrameCallback {
        void onResult(Bitmap bitmap, int width, int height);
    }

    public interface IGetFrameCallback {
        void onResult(VEFrame frame, int ret);
    }

    private VESize targetResolution = new VESize(720, 1280);
    private VEGetFrameEffectType effectType = VEGetFrameEffectType.EFFECT;
    private VEResultType resultType = VEResultType.BITMAP;
    private Bitmap directBitmap;
    private String fileName;
    private boolean needDelay;
    private boolean useTwoFrameOpt;
    private IGetBitmapFrameCallback getBitmapFrameCallback;
    private IGetFrameCallback getFrameCallback;

    public VESize getTargetResolution() { return targetResolution; }
    public VEGetFrameEffectType getEffectType() { return effectType; }
    public VEResultType getResultType() { return resultType; }
    public Bitmap getDirectBitmap() { return directBitmap; }
    public String getFileName() { return fileName; }
    public boolean getNeedDelay() { return needDelay; }
    public boolean getUseTwoFrameOpt() { return useTwoFrameOpt; }
    public IGetBitmapFrameCallback getGetBitmapFrameCallback() { return getBitmapFrameCallback; }
    public IGetFrameCallback getGetFrameCallback() { return getFrameCallback; }

    /** Sets the fields of the settings it was made with (new settings when none). */
    public static class Builder {
        private final VEGetFrameSettings settings;

        public Builder() {
            this(new VEGetFrameSettings());
        }

        public Builder(VEGetFrameSettings settings) {
            this.settings = settings;
        }

        public Builder setTargetResolution(int width, int height) { settings.targetResolution = new VESize(width, height); return this; }
        public Builder setEffectType(VEGetFrameEffectType type) { settings.effectType = type; return this; }
        public Builder setResultType(VEResultType type) { settings.resultType = type; return this; }
        public Builder setDirectBitmap(Bitmap bitmap) { settings.directBitmap = bitmap; return this; }
        public Builder setFileName(String fileName) { settings.fileName = fileName; return this; }
        public Builder setNeedDelay(boolean needDelay) { settings.needDelay = needDelay; return this; }
        public Builder setUseTwoFrameOpt(boolean use) { settings.useTwoFrameOpt = use; return this; }
        public Builder setGetBitmapFrameCallback(IGetBitmapFrameCallback callback) { settings.getBitmapFrameCallback = callback; return this; }
        public Builder setGetFrameCallback(IGetFrameCallback callback) { settings.getFrameCallback = callback; return this; }

        public VEGetFrameSettings build() {
            return settings;
        }
    }
}
